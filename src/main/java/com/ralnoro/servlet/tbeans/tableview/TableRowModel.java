package com.ralnoro.servlet.tbeans.tableview;

/**
 * The row headers of a table view.
 */
public interface TableRowModel {

  /** Returns the header of a 0-based model row. */
  Object getRowHeaderValue(int row);
}
