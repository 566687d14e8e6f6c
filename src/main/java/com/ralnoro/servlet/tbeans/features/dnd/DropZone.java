package com.ralnoro.servlet.tbeans.features.dnd;


/** SKELETON */
public class DropZone extends Zone {
  public DropZone(String name) { throw new UnsupportedOperationException(); }
  public String[] getAcceptedTypes() { throw new UnsupportedOperationException(); }
  public void setAcceptedTypes(String[] types) { throw new UnsupportedOperationException(); }
}
