package com.ralnoro.graphics.components.scatterplot;

import javax.swing.table.TableModel;

/** SKELETON */
public class ScatterPlotTableDataModel {
  public TableModel getModel() { throw new UnsupportedOperationException(); }
}
