package com.ralnoro.graphics.components.barchart;

import javax.swing.table.TableModel;

/** SKELETON */
public class BarChartTableDataModel {
  public TableModel getModel() { throw new UnsupportedOperationException(); }
}
