package com.ralnoro.servlet.tbeans.features.dnd;


/** SKELETON */
public class ZoneElement {
  public ZoneElement(String domId, String id, String orientation) { throw new UnsupportedOperationException(); }
  public void setElementType(String type) { throw new UnsupportedOperationException(); }
  public void addProperty(String name, String value) { throw new UnsupportedOperationException(); }
}
