package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.lineplot.LinePlotTableDataModel;
import com.ralnoro.servlet.tbeans.graphics.BaseGraph;

/** SKELETON */
public class LinePlot extends BaseGraph {
  public LinePlot() { throw new UnsupportedOperationException(); }
  public void setDataModel(LinePlotTableDataModel dataModel) { throw new UnsupportedOperationException(); }
}
