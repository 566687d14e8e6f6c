/* Stand-in for the chart renderer: the base of the chart data models. */
package com.ralnoro.graphics.components;

import javax.swing.table.TableModel;

/** Chart data whose rows are those of a table model. */
public abstract class BaseTableDataModel {

  private final TableModel model;

  /** Creates the data over the given table model. */
  protected BaseTableDataModel(TableModel model) {
    this.model = model;
  }

  /** Returns the table model. */
  public TableModel getModel() {
    return model;
  }
}
