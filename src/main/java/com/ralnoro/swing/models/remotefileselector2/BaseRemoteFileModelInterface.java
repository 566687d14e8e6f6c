package com.ralnoro.swing.models.remotefileselector2;

import javax.swing.table.TableModel;

/**
 * A model of remote files: a table of file entries, one row each (name, type, size, modified,
 * description), found at a location below a base path.
 */
public interface BaseRemoteFileModelInterface extends TableModel {

  /** Returns the location of the entries, "/" for the top. */
  String getLocation();

  /** Returns the path that the locations are relative to. */
  String getBasePath();

  /** Returns whether the entry of a row is a folder. */
  boolean isFolder(int row);
}
