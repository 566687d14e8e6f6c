package com.ralnoro.swing.models.remotefileselector2;

/**
 * A model of the entries of one folder, the current location, which can be changed.
 */
public interface RemoteFileNavigationModelInterface extends BaseRemoteFileModelInterface {

  /** Returns whether the entries must be loaded again (the location changed). */
  boolean isRefreshNeeded();

  /** Loads the entries of the current location. */
  void loadFileInfo();

  /** Makes a folder the current location; its entries are loaded by the next {@link #loadFileInfo()}. */
  void setLocation(String location);
}
