/* Stand-in for the chart renderer: the bar chart's data over a table model. */
package com.ralnoro.graphics.components.barchart;

import com.ralnoro.graphics.components.BaseTableDataModel;

import javax.swing.table.TableModel;

/** The bar chart's data: the rows of a table model. */
public class BarChartTableDataModel extends BaseTableDataModel {

  /** Creates the data over the given table model. */
  public BarChartTableDataModel(TableModel model) {
    super(model);
  }
}
