/* Stand-in for the chart renderer: the scatter plot's data over a table model. */
package com.ralnoro.graphics.components.scatterplot;

import com.ralnoro.graphics.components.BaseTableDataModel;

import javax.swing.table.TableModel;

/** The scatter plot's data: the rows of a table model. */
public class ScatterPlotTableDataModel extends BaseTableDataModel {

  /** Creates the data over the given table model. */
  public ScatterPlotTableDataModel(TableModel model) {
    super(model);
  }
}
