package com.ralnoro.servlet.tbeans.remotefileselector2;


/** SKELETON */
public abstract class BaseFieldRenderer {
  public String getArrayName() { throw new UnsupportedOperationException(); }
}
