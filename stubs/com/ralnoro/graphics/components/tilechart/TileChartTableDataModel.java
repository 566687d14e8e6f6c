package com.ralnoro.graphics.components.tilechart;

import javax.swing.table.TableModel;

/** SKELETON */
public class TileChartTableDataModel {
  public TableModel getModel() { throw new UnsupportedOperationException(); }
}
