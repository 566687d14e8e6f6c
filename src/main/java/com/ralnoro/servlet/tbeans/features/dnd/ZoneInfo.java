package com.ralnoro.servlet.tbeans.features.dnd;

import com.ralnoro.servlet.tbeans.features.JavaScriptHelper;
import java.util.List;

/** SKELETON */
public class ZoneInfo {
  public ZoneInfo(String name) { throw new UnsupportedOperationException(); }
  public String getName() { throw new UnsupportedOperationException(); }
  public List getElements() { throw new UnsupportedOperationException(); }
  public void addElement(ZoneElement element) { throw new UnsupportedOperationException(); }
  public void write(JavaScriptHelper js) { throw new UnsupportedOperationException(); }
}
