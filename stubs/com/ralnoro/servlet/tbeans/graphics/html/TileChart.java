/* Stand-in for the chart renderer: a tile chart written as a plain table of its data. */
package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.tilechart.TileChartTableDataModel;
import com.ralnoro.servlet.tbeans.graphics.BaseGraph;

/** A tile chart. */
public class TileChart extends BaseGraph {

  /** Sets the tile chart's data model. */
  public void setDataModel(TileChartTableDataModel dataModel) {
    setGraphDataModel(dataModel);
  }
}
