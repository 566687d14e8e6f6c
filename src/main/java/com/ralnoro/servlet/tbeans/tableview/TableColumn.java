package com.ralnoro.servlet.tbeans.tableview;


/** SKELETON */
public class TableColumn {
  public String getHeaderValue() { throw new UnsupportedOperationException(); }
  public int getModelIndex() { throw new UnsupportedOperationException(); }
}
