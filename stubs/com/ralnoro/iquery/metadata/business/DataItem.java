package com.ralnoro.iquery.metadata.business;


/** SKELETON */
public class DataItem {
  public String getResultSetID() { throw new UnsupportedOperationException(); }
}
