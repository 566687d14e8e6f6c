package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.barchart.BarChartTableDataModel;
import com.ralnoro.servlet.tbeans.graphics.BaseGraph;

/** SKELETON */
public class BarChart extends BaseGraph {
  public BarChart() { throw new UnsupportedOperationException(); }
  public void setDataModel(BarChartTableDataModel dataModel) { throw new UnsupportedOperationException(); }
}
