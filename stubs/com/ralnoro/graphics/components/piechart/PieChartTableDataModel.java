package com.ralnoro.graphics.components.piechart;

import javax.swing.table.TableModel;

/** SKELETON */
public class PieChartTableDataModel {
  public TableModel getModel() { throw new UnsupportedOperationException(); }
}
