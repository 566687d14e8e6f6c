package com.ralnoro.swing.models.remotefileselector2;


/** SKELETON */
public interface BaseRemoteFileModelInterface {
  String getLocation();
  String getBasePath();
}
