package com.ralnoro.table;

/**
 * A table model that can count all of its rows, not only those it has read so far.
 */
public interface TrueRowCountCalculatedInterface {
  /**
   * Returns whether getRowCount gives the true number of rows.
   * @return true when the true count is calculated
   */
  boolean isTrueRowCountCalculated();

  /**
   * Sets whether getRowCount gives the true number of rows.
   * @param calculated true to calculate the true count
   */
  void setTrueRowCountCalculated(boolean calculated);
}
