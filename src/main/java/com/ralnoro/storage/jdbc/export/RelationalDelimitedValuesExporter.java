package com.ralnoro.storage.jdbc.export;


/** SKELETON */
public class RelationalDelimitedValuesExporter {
  public RelationalDelimitedValuesExporter(String delimiter) { throw new UnsupportedOperationException(); }
}
