package com.ralnoro.actionprovider;

import com.ralnoro.swing.util.Action;
import java.util.List;

/** SKELETON */
public class ActionList implements Action {
  public static final Object SEPARATOR = null;
  public boolean isEmpty() { throw new UnsupportedOperationException(); }
  public List getActions() { throw new UnsupportedOperationException(); }
  public String getId() { throw new UnsupportedOperationException(); }
  public void setId(String id) { throw new UnsupportedOperationException(); }
  public Object getValue(String key) { throw new UnsupportedOperationException(); }
  public boolean isEnabled() { throw new UnsupportedOperationException(); }
}
