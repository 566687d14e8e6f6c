package com.ralnoro.servlet.tbeans.features.dnd;


/** SKELETON */
public class DragZone extends Zone {
  public DragZone(String name) { throw new UnsupportedOperationException(); }
  public void setType(String type) { throw new UnsupportedOperationException(); }
}
