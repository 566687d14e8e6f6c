package com.ralnoro.table;

/**
 * A table, or table model, whose columns can be reordered.
 */
public interface MoveColumnInterface {

  /** Moves the column at one position to another. */
  void moveColumn(int fromIndex, int toIndex);
}
