/* Stand-in for the chart renderer: the line plot's data over a table model. */
package com.ralnoro.graphics.components.lineplot;

import com.ralnoro.graphics.components.BaseTableDataModel;

import javax.swing.table.TableModel;

/** The line plot's data: the rows of a table model. */
public class LinePlotTableDataModel extends BaseTableDataModel {

  /** Creates the data over the given table model. */
  public LinePlotTableDataModel(TableModel model) {
    super(model);
  }
}
