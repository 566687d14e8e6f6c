package com.ralnoro.swing.models.remotefileselector2;


/** SKELETON */
public interface RemoteFileNavigationModelInterface extends BaseRemoteFileModelInterface {
  boolean isRefreshNeeded();
  void loadFileInfo();
}
