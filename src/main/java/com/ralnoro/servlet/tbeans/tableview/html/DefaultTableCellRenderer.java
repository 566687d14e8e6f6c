package com.ralnoro.servlet.tbeans.tableview.html;

import com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer;

/** SKELETON */
public class DefaultTableCellRenderer {
  public DefaultTableCellRenderer() { throw new UnsupportedOperationException(); }
  public TableCellContentsRenderer getTableCellContentsRenderer() { throw new UnsupportedOperationException(); }
  public void setTableCellContentsRenderer(TableCellContentsRenderer renderer) { throw new UnsupportedOperationException(); }
  public void setHorizontalAlignment(int alignment) { throw new UnsupportedOperationException(); }
  public void setVerticalAlignment(int alignment) { throw new UnsupportedOperationException(); }
}
