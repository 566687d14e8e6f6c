package com.ralnoro.storage.iquery;

import com.ralnoro.iquery.metadata.business.BusinessQuery;

/** SKELETON */
public class BusinessQueryAdapter {
  public boolean isOfflineResultSetsEnabled() { throw new UnsupportedOperationException(); }
  public BusinessQuery getBusinessQuery() { throw new UnsupportedOperationException(); }
}
