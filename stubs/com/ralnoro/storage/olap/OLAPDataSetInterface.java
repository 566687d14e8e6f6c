/* Stand-in for the query services of the server: an OLAP data set (a cross-table). */
package com.ralnoro.storage.olap;

import java.util.List;

/**
 * A cross-table. Axis 0 holds the columns and axis 1 the rows; each axis has levels (the
 * headers of its items) and tuples (one member per level).
 */
public interface OLAPDataSetInterface {

  /**
   * @param axis 0 for columns, 1 for rows
   * @return the headers of the axis's levels
   */
  List getLevels(int axis);

  /**
   * @param axis 0 for columns, 1 for rows
   * @return the number of tuples on the axis
   */
  int getTupleCount(int axis);

  /**
   * @param axis 0 for columns, 1 for rows
   * @param tuple the tuple
   * @param level the level
   * @return the label of the tuple's member at the level
   */
  String getMember(int axis, int tuple, int level);

  /**
   * @param row the row tuple
   * @param column the column tuple
   * @return the cell's value, or null
   */
  Object getValueAt(int row, int column);
}
