package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.piechart.PieChartTableDataModel;
import com.ralnoro.servlet.tbeans.graphics.BaseGraph;

/** SKELETON */
public class PieChart extends BaseGraph {
  public PieChart() { throw new UnsupportedOperationException(); }
  public void setDataModel(PieChartTableDataModel dataModel) { throw new UnsupportedOperationException(); }
}
