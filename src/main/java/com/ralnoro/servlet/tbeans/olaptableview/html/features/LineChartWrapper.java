package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.servlet.tbeans.graphics.html.LineChart;

/** SKELETON */
public class LineChartWrapper extends BeanWrapper {
  public String getContainerId() { throw new UnsupportedOperationException(); }
  Object getModel() { throw new UnsupportedOperationException(); }
  public Object getDataModel() { throw new UnsupportedOperationException(); }
  public Object getImageMapInfo() { throw new UnsupportedOperationException(); }
  public void setSubgroupEnabled(boolean enabled) { throw new UnsupportedOperationException(); }
  public LineChartWrapper() { throw new UnsupportedOperationException(); }
  public LineChartWrapper(LineChart bean) { throw new UnsupportedOperationException(); }
}
