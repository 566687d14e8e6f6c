/* Stand-in for the chart renderer: a bar line chart written as a plain table of its data. */
package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.barlinechart.BarLineChartTableDataModel;
import com.ralnoro.servlet.tbeans.graphics.BaseGraph;

/** A bar line chart. */
public class BarLineChart extends BaseGraph {

  /** Sets the bar line chart's data model. */
  public void setDataModel(BarLineChartTableDataModel dataModel) {
    setGraphDataModel(dataModel);
  }
}
