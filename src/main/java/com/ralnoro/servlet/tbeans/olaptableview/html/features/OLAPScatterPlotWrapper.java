package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.servlet.tbeans.olapgraphics.html.OLAPScatterPlot;

/** SKELETON */
public class OLAPScatterPlotWrapper extends OLAPBeanWrapper {
  public String getContainerId() { throw new UnsupportedOperationException(); }
  Object getModel() { throw new UnsupportedOperationException(); }
  public Object getDataModel() { throw new UnsupportedOperationException(); }
  public Object getImageMapInfo() { throw new UnsupportedOperationException(); }
  public void setSubgroupEnabled(boolean enabled) { throw new UnsupportedOperationException(); }
  public void setModel(com.ralnoro.storage.olap.OLAPDataSetInterface model) { throw new UnsupportedOperationException(); }
  public OLAPScatterPlotWrapper() { throw new UnsupportedOperationException(); }
  public OLAPScatterPlotWrapper(OLAPScatterPlot bean) { throw new UnsupportedOperationException(); }
}
