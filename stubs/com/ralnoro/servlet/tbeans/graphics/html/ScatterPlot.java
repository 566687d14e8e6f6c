/* Stand-in for the chart renderer: a scatter plot written as a plain table of its data. */
package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.scatterplot.ScatterPlotTableDataModel;
import com.ralnoro.servlet.tbeans.graphics.BaseGraph;

/** A scatter plot. */
public class ScatterPlot extends BaseGraph {

  /** Sets the scatter plot's data model. */
  public void setDataModel(ScatterPlotTableDataModel dataModel) {
    setGraphDataModel(dataModel);
  }
}
