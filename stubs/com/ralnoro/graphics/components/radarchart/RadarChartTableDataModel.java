/* Stand-in for the chart renderer: the radar chart's data over a table model. */
package com.ralnoro.graphics.components.radarchart;

import com.ralnoro.graphics.components.BaseTableDataModel;

import javax.swing.table.TableModel;

/** The radar chart's data: the rows of a table model. */
public class RadarChartTableDataModel extends BaseTableDataModel {

  /** Creates the data over the given table model. */
  public RadarChartTableDataModel(TableModel model) {
    super(model);
  }
}
