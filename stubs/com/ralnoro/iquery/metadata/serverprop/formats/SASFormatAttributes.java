package com.ralnoro.iquery.metadata.serverprop.formats;


/** SKELETON */
public class SASFormatAttributes {
  public SASFormatCategory getType() { throw new UnsupportedOperationException(); }
  public String getBaseFormatName() { throw new UnsupportedOperationException(); }
  public int getWidth() { throw new UnsupportedOperationException(); }
  public int getDecimalWidth() { throw new UnsupportedOperationException(); }
  public boolean isDecimalWidthSupported() { throw new UnsupportedOperationException(); }
}
