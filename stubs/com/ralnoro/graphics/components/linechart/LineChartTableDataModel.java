/* Stand-in for the chart renderer: the line chart's data over a table model. */
package com.ralnoro.graphics.components.linechart;

import com.ralnoro.graphics.components.BaseTableDataModel;

import javax.swing.table.TableModel;

/** The line chart's data: the rows of a table model. */
public class LineChartTableDataModel extends BaseTableDataModel {

  /** Creates the data over the given table model. */
  public LineChartTableDataModel(TableModel model) {
    super(model);
  }
}
