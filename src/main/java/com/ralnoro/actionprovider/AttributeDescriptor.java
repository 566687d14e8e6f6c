package com.ralnoro.actionprovider;


/** SKELETON */
public class AttributeDescriptor {
  public void setSupplementalProperty(String name, Object value) { throw new UnsupportedOperationException(); }
  public void setVisible(boolean visible) { throw new UnsupportedOperationException(); }
}
