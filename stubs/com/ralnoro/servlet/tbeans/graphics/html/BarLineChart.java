package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.barlinechart.BarLineChartTableDataModel;
import com.ralnoro.servlet.tbeans.graphics.BaseGraph;

/** SKELETON */
public class BarLineChart extends BaseGraph {
  public BarLineChart() { throw new UnsupportedOperationException(); }
  public void setDataModel(BarLineChartTableDataModel dataModel) { throw new UnsupportedOperationException(); }
}
