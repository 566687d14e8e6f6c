package com.ralnoro.graphics.components.linechart;

import javax.swing.table.TableModel;

/** SKELETON */
public class LineChartTableDataModel {
  public TableModel getModel() { throw new UnsupportedOperationException(); }
}
