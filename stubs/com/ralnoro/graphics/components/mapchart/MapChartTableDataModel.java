/* Stand-in for the chart renderer: the map chart's data over a table model. */
package com.ralnoro.graphics.components.mapchart;

import com.ralnoro.graphics.components.BaseTableDataModel;

import javax.swing.table.TableModel;

/** The map chart's data: the rows of a table model. */
public class MapChartTableDataModel extends BaseTableDataModel {

  /** Creates the data over the given table model. */
  public MapChartTableDataModel(TableModel model) {
    super(model);
  }
}
