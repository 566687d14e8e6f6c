package com.ralnoro.graphics.components.lineplot;

import javax.swing.table.TableModel;

/** SKELETON */
public class LinePlotTableDataModel {
  public TableModel getModel() { throw new UnsupportedOperationException(); }
}
