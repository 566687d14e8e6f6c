package com.ralnoro.servlet.tbeans.tableview;

import java.util.Vector;

/**
 * A column model showing every model column, at first in model order.
 */
public class DefaultTableColumnModel implements TableColumnModel {

  private final Vector columns = new Vector();

  /**
   * Creates a column for each model column.
   * @param columnCount the number of model columns
   */
  public DefaultTableColumnModel(int columnCount) {
    for (int i = 0; i < columnCount; i++) {
      columns.add(new TableColumn(i));
    }
  }

  /** {@inheritDoc} */
  public int getColumnCount() {
    return columns.size();
  }

  /** {@inheritDoc} */
  public TableColumn getColumn(int index) {
    return (TableColumn) columns.get(index);
  }

  /** {@inheritDoc} */
  public void moveColumn(int fromIndex, int toIndex) {
    columns.add(toIndex, columns.remove(fromIndex));
  }
}
