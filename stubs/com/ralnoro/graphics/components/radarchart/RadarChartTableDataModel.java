package com.ralnoro.graphics.components.radarchart;

import javax.swing.table.TableModel;

/** SKELETON */
public class RadarChartTableDataModel {
  public TableModel getModel() { throw new UnsupportedOperationException(); }
}
