package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.servlet.tbeans.olapgraphics.html.OLAPLinePlot;

/** SKELETON */
public class OLAPLinePlotWrapper extends OLAPBeanWrapper {
  public String getContainerId() { throw new UnsupportedOperationException(); }
  Object getModel() { throw new UnsupportedOperationException(); }
  public Object getDataModel() { throw new UnsupportedOperationException(); }
  public Object getImageMapInfo() { throw new UnsupportedOperationException(); }
  public void setSubgroupEnabled(boolean enabled) { throw new UnsupportedOperationException(); }
  public void setModel(com.ralnoro.storage.olap.OLAPDataSetInterface model) { throw new UnsupportedOperationException(); }
  public OLAPLinePlotWrapper() { throw new UnsupportedOperationException(); }
  public OLAPLinePlotWrapper(OLAPLinePlot bean) { throw new UnsupportedOperationException(); }
}
