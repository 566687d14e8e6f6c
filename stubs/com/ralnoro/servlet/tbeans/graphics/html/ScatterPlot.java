package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.scatterplot.ScatterPlotTableDataModel;
import com.ralnoro.servlet.tbeans.graphics.BaseGraph;

/** SKELETON */
public class ScatterPlot extends BaseGraph {
  public ScatterPlot() { throw new UnsupportedOperationException(); }
  public void setDataModel(ScatterPlotTableDataModel dataModel) { throw new UnsupportedOperationException(); }
}
