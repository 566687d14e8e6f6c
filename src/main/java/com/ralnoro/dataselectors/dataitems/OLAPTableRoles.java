package com.ralnoro.dataselectors.dataitems;

import com.ralnoro.iquery.metadata.business.BusinessQuery;

/** SKELETON */
public class OLAPTableRoles {
  public OLAPTableRoles(BusinessQuery query) { throw new UnsupportedOperationException(); }
  public void addRole(String id, String label, String description, int minItems, int maxItems) { throw new UnsupportedOperationException(); }
  public DataItemRole[] getRoles() { throw new UnsupportedOperationException(); }
}
