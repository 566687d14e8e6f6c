/* Stand-in for the chart renderer: a line chart written as a plain table of its data. */
package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.linechart.LineChartTableDataModel;
import com.ralnoro.servlet.tbeans.graphics.BaseGraph;

/** A line chart. */
public class LineChart extends BaseGraph {

  /** Sets the line chart's data model. */
  public void setDataModel(LineChartTableDataModel dataModel) {
    setGraphDataModel(dataModel);
  }
}
