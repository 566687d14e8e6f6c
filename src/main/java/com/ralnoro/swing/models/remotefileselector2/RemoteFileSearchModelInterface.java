package com.ralnoro.swing.models.remotefileselector2;


/** SKELETON */
public interface RemoteFileSearchModelInterface extends BaseRemoteFileModelInterface {

}
