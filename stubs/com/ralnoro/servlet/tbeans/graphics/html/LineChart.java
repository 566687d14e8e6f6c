package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.linechart.LineChartTableDataModel;
import com.ralnoro.servlet.tbeans.graphics.BaseGraph;

/** SKELETON */
public class LineChart extends BaseGraph {
  public LineChart() { throw new UnsupportedOperationException(); }
  public void setDataModel(LineChartTableDataModel dataModel) { throw new UnsupportedOperationException(); }
}
