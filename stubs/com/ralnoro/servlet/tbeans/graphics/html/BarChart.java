/* Stand-in for the chart renderer: a bar chart written as a plain table of its data. */
package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.barchart.BarChartTableDataModel;
import com.ralnoro.servlet.tbeans.graphics.BaseGraph;

/** A bar chart. */
public class BarChart extends BaseGraph {

  /** Sets the bar chart's data model. */
  public void setDataModel(BarChartTableDataModel dataModel) {
    setGraphDataModel(dataModel);
  }
}
