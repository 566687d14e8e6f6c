package com.ralnoro.servlet.tbeans.tableview.html;

import com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer;
import com.ralnoro.util.transforms.DataTypeToDisplayStringTransform;

/** SKELETON */
public class CellContentsLabelRenderer implements TableCellContentsRenderer {
  public CellContentsLabelRenderer() { throw new UnsupportedOperationException(); }
  public void setInputTransform(DataTypeToDisplayStringTransform transform) { throw new UnsupportedOperationException(); }
}
