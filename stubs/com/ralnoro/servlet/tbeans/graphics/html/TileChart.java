package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.tilechart.TileChartTableDataModel;
import com.ralnoro.servlet.tbeans.graphics.BaseGraph;

/** SKELETON */
public class TileChart extends BaseGraph {
  public TileChart() { throw new UnsupportedOperationException(); }
  public void setDataModel(TileChartTableDataModel dataModel) { throw new UnsupportedOperationException(); }
}
