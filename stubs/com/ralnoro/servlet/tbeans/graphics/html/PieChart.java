/* Stand-in for the chart renderer: a pie chart written as a plain table of its data. */
package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.piechart.PieChartTableDataModel;
import com.ralnoro.servlet.tbeans.graphics.BaseGraph;

/** A pie chart. */
public class PieChart extends BaseGraph {

  /** Sets the pie chart's data model. */
  public void setDataModel(PieChartTableDataModel dataModel) {
    setGraphDataModel(dataModel);
  }
}
