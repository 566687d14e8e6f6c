/* Stand-in for the chart renderer: a radar chart written as a plain table of its data. */
package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.radarchart.RadarChartTableDataModel;
import com.ralnoro.servlet.tbeans.graphics.BaseGraph;

/** A radar chart. */
public class RadarChart extends BaseGraph {

  /** Sets the radar chart's data model. */
  public void setDataModel(RadarChartTableDataModel dataModel) {
    setGraphDataModel(dataModel);
  }
}
