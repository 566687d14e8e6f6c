package com.ralnoro.swing.visuals.remotefileselector2;

import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;

/**
 * Helpers for the views of remote file models.
 */
public class RemoteFileVisualsUtil {

  /**
   * Sorts the rows of an adapter over a model by the model's values of a column, folders before
   * files in either order.
   * @param sortModel the adapter to sort
   * @param model the model under it
   * @param sortColumnName the name of the column
   * @param sortOrder 1 for descending, else ascending
   */
  public static void sortFoldersFirst(SortableTableModelAdapter sortModel, BaseRemoteFileModelInterface model, String sortColumnName, int sortOrder) {
    int column = sortModel.findColumn(sortColumnName);
    int sign = (1 == sortOrder) ? -1 : 1;
    sortModel.sort((a, b) -> {
      int r1 = ((Integer) a).intValue();
      int r2 = ((Integer) b).intValue();
      if (model.isFolder(r1) != model.isFolder(r2)) {
        return model.isFolder(r1) ? -1 : 1;
      }
      return sign * compare(model.getValueAt(r1, column), model.getValueAt(r2, column));
    });
  }

  private static int compare(Object a, Object b) {
    if ((null == a) || (null == b)) {
      return (null == a) ? ((null == b) ? 0 : -1) : 1;
    }
    if (a instanceof String) {
      return ((String) a).compareToIgnoreCase((String) b);
    }
    return ((Comparable) a).compareTo(b);
  }
}
