package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.mapchart.MapChartTableDataModel;
import com.ralnoro.servlet.tbeans.graphics.BaseGraph;

/** SKELETON */
public class MapChart extends BaseGraph {
  public MapChart() { throw new UnsupportedOperationException(); }
  public void setDataModel(MapChartTableDataModel dataModel) { throw new UnsupportedOperationException(); }
}
