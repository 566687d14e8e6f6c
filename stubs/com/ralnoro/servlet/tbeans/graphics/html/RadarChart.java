package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.radarchart.RadarChartTableDataModel;
import com.ralnoro.servlet.tbeans.graphics.BaseGraph;

/** SKELETON */
public class RadarChart extends BaseGraph {
  public RadarChart() { throw new UnsupportedOperationException(); }
  public void setDataModel(RadarChartTableDataModel dataModel) { throw new UnsupportedOperationException(); }
}
