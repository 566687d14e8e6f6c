package com.ralnoro.servlet.tbeans.remotefileselector2;


/** SKELETON */
public interface RemoteFileSelectorInterface {

}
