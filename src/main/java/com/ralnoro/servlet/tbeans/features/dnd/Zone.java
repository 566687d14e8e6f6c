package com.ralnoro.servlet.tbeans.features.dnd;

import com.ralnoro.servlet.tbeans.features.JavaScriptHelper;

/** SKELETON */
public abstract class Zone {
  public String getName() { throw new UnsupportedOperationException(); }
  public void write(JavaScriptHelper js) { throw new UnsupportedOperationException(); }
}
