package com.ralnoro.models.formats;


/** SKELETON */
public class FormatDescription {
  public String getBaseFormatName() { throw new UnsupportedOperationException(); }
  public int getMinWidth() { throw new UnsupportedOperationException(); }
  public int getMaxWidth() { throw new UnsupportedOperationException(); }
  public int getMinDecimalWidth() { throw new UnsupportedOperationException(); }
  public int getMaxDecimalWidth() { throw new UnsupportedOperationException(); }
  public String getExample() { throw new UnsupportedOperationException(); }
  public String getDescription() { throw new UnsupportedOperationException(); }
  public int getDefaultWidth() { throw new UnsupportedOperationException(); }
  public int getDefaultDecimalWidth() { throw new UnsupportedOperationException(); }
  public boolean isDecimalWidthSupported() { throw new UnsupportedOperationException(); }
}
