package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.dataselectors.dataitems.OLAPTableRoles;
import com.ralnoro.storage.olap.OLAPDataSetInterface;

/** SKELETON */
public class OLAPRolesDnDDataModel extends OLAPDnDDataModel {
  public OLAPRolesDnDDataModel(OLAPTableRoles roles, Object model) { throw new UnsupportedOperationException(); }
  public Object getModel() { throw new UnsupportedOperationException(); }
  public OLAPDataSetInterface getDataSet() { throw new UnsupportedOperationException(); }
}
