package com.ralnoro.actionprovider;

import com.ralnoro.entities.AttributeSetException;

/** SKELETON */
public class ActionSupportFilter {
  public ActionSupportFilter(String actionSupportType, String areaType, Object viewer) { throw new UnsupportedOperationException(); }
  public void setAttribute(String name, Object value) throws AttributeSetException { throw new UnsupportedOperationException(); }
  public Object getViewer() { throw new UnsupportedOperationException(); }
}
