package com.ralnoro.swing.visuals.remotefileselector2;

import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;

/** SKELETON */
public class RemoteFileVisualsUtil {
  public static void sortFoldersFirst(SortableTableModelAdapter sortModel, BaseRemoteFileModelInterface model, String sortColumnName, int sortOrder) { throw new UnsupportedOperationException(); }
}
