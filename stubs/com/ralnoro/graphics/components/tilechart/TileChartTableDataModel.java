/* Stand-in for the chart renderer: the tile chart's data over a table model. */
package com.ralnoro.graphics.components.tilechart;

import com.ralnoro.graphics.components.BaseTableDataModel;

import javax.swing.table.TableModel;

/** The tile chart's data: the rows of a table model. */
public class TileChartTableDataModel extends BaseTableDataModel {

  /** Creates the data over the given table model. */
  public TileChartTableDataModel(TableModel model) {
    super(model);
  }
}
