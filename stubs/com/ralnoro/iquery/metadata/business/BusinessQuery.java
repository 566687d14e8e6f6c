package com.ralnoro.iquery.metadata.business;

import java.util.List;

/** SKELETON */
public class BusinessQuery {
  public BusinessModel getBusinessModel() { throw new UnsupportedOperationException(); }
  public void insertResultItemsAt(DataItem item, Role role, int index) { throw new UnsupportedOperationException(); }
  public List getResultItems(Role role) { throw new UnsupportedOperationException(); }
}
