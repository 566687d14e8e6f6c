/* Stand-in for the chart renderer: the pie chart's data over a table model. */
package com.ralnoro.graphics.components.piechart;

import com.ralnoro.graphics.components.BaseTableDataModel;

import javax.swing.table.TableModel;

/** The pie chart's data: the rows of a table model. */
public class PieChartTableDataModel extends BaseTableDataModel {

  /** Creates the data over the given table model. */
  public PieChartTableDataModel(TableModel model) {
    super(model);
  }
}
