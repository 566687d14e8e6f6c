package com.ralnoro.table;


/** SKELETON */
public interface MoveColumnInterface {
  void moveColumn(int fromIndex, int toIndex);
}
