package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.servlet.tbeans.olapgraphics.html.OLAPPieChart;

/** SKELETON */
public class OLAPPieChartWrapper extends OLAPBeanWrapper {
  public String getContainerId() { throw new UnsupportedOperationException(); }
  Object getModel() { throw new UnsupportedOperationException(); }
  public Object getDataModel() { throw new UnsupportedOperationException(); }
  public Object getImageMapInfo() { throw new UnsupportedOperationException(); }
  public void setSubgroupEnabled(boolean enabled) { throw new UnsupportedOperationException(); }
  public void setModel(com.ralnoro.storage.olap.OLAPDataSetInterface model) { throw new UnsupportedOperationException(); }
  public OLAPPieChartWrapper() { throw new UnsupportedOperationException(); }
  public OLAPPieChartWrapper(OLAPPieChart bean) { throw new UnsupportedOperationException(); }
}
