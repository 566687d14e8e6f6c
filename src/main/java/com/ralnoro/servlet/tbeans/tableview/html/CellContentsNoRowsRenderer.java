package com.ralnoro.servlet.tbeans.tableview.html;

import com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer;

/** SKELETON */
public class CellContentsNoRowsRenderer implements TableCellContentsRenderer {
  public void setText(String text) { throw new UnsupportedOperationException(); }
}
