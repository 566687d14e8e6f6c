package com.ralnoro.servlet.tbeans.remotefileselector2.html;


/** SKELETON */
public interface RemoteFileSelectorStyleKeysInterface {

}
