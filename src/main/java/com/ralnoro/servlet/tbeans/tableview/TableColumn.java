package com.ralnoro.servlet.tbeans.tableview;

/**
 * A column of a table view: the model column it shows and its header.
 */
public class TableColumn {

  private final int modelIndex;

  /**
   * Creates a column showing a model column.
   * @param modelIndex the 0-based model column
   */
  public TableColumn(int modelIndex) {
    this.modelIndex = modelIndex;
  }

  /**
   * Returns the header, or null to use the model's column name.
   * @return null here
   */
  public String getHeaderValue() {
    return null;
  }

  /**
   * Returns the 0-based model column the column shows.
   * @return the model column
   */
  public int getModelIndex() {
    return modelIndex;
  }
}
