package com.ralnoro.graphics.components.mapchart;

import javax.swing.table.TableModel;

/** SKELETON */
public class MapChartTableDataModel {
  public TableModel getModel() { throw new UnsupportedOperationException(); }
}
