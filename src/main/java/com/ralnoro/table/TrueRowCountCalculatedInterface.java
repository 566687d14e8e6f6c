package com.ralnoro.table;


/** SKELETON */
public interface TrueRowCountCalculatedInterface {
  boolean isTrueRowCountCalculated();
  void setTrueRowCountCalculated(boolean calculated);
}
