package com.ralnoro.servlet.tbeans.tableview;

/**
 * A column of a table view: the model column it shows and its header.
 */
public class TableColumn {

  private final int modelIndex;
  private String headerValue;

  /**
   * Creates a column showing a model column.
   * @param modelIndex the 0-based model column
   */
  public TableColumn(int modelIndex) {
    this.modelIndex = modelIndex;
  }

  /**
   * Returns the header, or null to use the model's column name.
   * @return the header
   */
  public String getHeaderValue() {
    return headerValue;
  }

  /**
   * Sets the header; null uses the model's column name.
   * @param headerValue the header
   */
  public void setHeaderValue(String headerValue) {
    this.headerValue = headerValue;
  }

  /**
   * Returns the 0-based model column the column shows.
   * @return the model column
   */
  public int getModelIndex() {
    return modelIndex;
  }
}
