/* Stand-in for the chart renderer: a map chart written as a plain table of its data. */
package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.mapchart.MapChartTableDataModel;
import com.ralnoro.servlet.tbeans.graphics.BaseGraph;

/** A map chart. */
public class MapChart extends BaseGraph {

  /** Sets the map chart's data model. */
  public void setDataModel(MapChartTableDataModel dataModel) {
    setGraphDataModel(dataModel);
  }
}
