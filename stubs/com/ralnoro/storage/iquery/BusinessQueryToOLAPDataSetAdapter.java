package com.ralnoro.storage.iquery;

import com.ralnoro.iquery.metadata.business.BusinessQuery;
import com.ralnoro.storage.olap.OLAPDataSetInterface;

/** SKELETON */
public class BusinessQueryToOLAPDataSetAdapter implements OLAPDataSetInterface {
  public BusinessQuery getBusinessQuery() { throw new UnsupportedOperationException(); }
}
