package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.storage.iquery.BusinessQueryToOLAPDataSetAdapter;
import com.ralnoro.storage.olap.OLAPDataSetInterface;

/** SKELETON */
public class BQOLAPDnDDataModel extends OLAPDnDDataModel {
  public BQOLAPDnDDataModel(BusinessQueryToOLAPDataSetAdapter dataSet) { throw new UnsupportedOperationException(); }
  public OLAPDataSetInterface getDataSet() { throw new UnsupportedOperationException(); }
}
