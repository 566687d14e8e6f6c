package com.ralnoro.storage.iquery;

import com.ralnoro.iquery.metadata.business.BusinessQuery;

/** SKELETON: contract shared by the helpers. */
public interface BusinessQueryAdapter {
  boolean isOfflineResultSetsEnabled();
  void setOfflineResultSetsEnabled(boolean enabled);
  BusinessQuery getBusinessQuery();
}
