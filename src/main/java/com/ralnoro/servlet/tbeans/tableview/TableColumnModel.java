package com.ralnoro.servlet.tbeans.tableview;

/**
 * The columns of a table view, in the order it shows them.
 */
public interface TableColumnModel {

  /** Returns the number of columns. */
  int getColumnCount();

  /** Returns the column at a 0-based view position. */
  TableColumn getColumn(int index);

  /** Moves the column at a 0-based view position to another. */
  void moveColumn(int fromIndex, int toIndex);
}
