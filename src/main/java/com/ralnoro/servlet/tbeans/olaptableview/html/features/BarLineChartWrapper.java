package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.servlet.tbeans.graphics.html.BarLineChart;

/** SKELETON */
public class BarLineChartWrapper extends BeanWrapper {
  public String getContainerId() { throw new UnsupportedOperationException(); }
  Object getModel() { throw new UnsupportedOperationException(); }
  public Object getDataModel() { throw new UnsupportedOperationException(); }
  public Object getImageMapInfo() { throw new UnsupportedOperationException(); }
  public void setSubgroupEnabled(boolean enabled) { throw new UnsupportedOperationException(); }
  public BarLineChartWrapper() { throw new UnsupportedOperationException(); }
  public BarLineChartWrapper(BarLineChart bean) { throw new UnsupportedOperationException(); }
}
