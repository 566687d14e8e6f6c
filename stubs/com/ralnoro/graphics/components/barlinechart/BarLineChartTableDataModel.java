/* Stand-in for the chart renderer: the bar line chart's data over a table model. */
package com.ralnoro.graphics.components.barlinechart;

import com.ralnoro.graphics.components.BaseTableDataModel;

import javax.swing.table.TableModel;

/** The bar line chart's data: the rows of a table model. */
public class BarLineChartTableDataModel extends BaseTableDataModel {

  /** Creates the data over the given table model. */
  public BarLineChartTableDataModel(TableModel model) {
    super(model);
  }
}
