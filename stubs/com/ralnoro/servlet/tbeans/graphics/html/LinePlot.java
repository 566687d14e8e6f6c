/* Stand-in for the chart renderer: a line plot written as a plain table of its data. */
package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.lineplot.LinePlotTableDataModel;
import com.ralnoro.servlet.tbeans.graphics.BaseGraph;

/** A line plot. */
public class LinePlot extends BaseGraph {

  /** Sets the line plot's data model. */
  public void setDataModel(LinePlotTableDataModel dataModel) {
    setGraphDataModel(dataModel);
  }
}
