package com.ralnoro.graphics.components.barlinechart;

import javax.swing.table.TableModel;

/** SKELETON */
public class BarLineChartTableDataModel {
  public TableModel getModel() { throw new UnsupportedOperationException(); }
}
