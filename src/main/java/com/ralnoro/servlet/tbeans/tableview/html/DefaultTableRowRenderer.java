package com.ralnoro.servlet.tbeans.tableview.html;

import com.ralnoro.servlet.tbeans.StyleInfo;
import com.ralnoro.servlet.tbeans.tableview.TableRowRenderer;

/** SKELETON */
public class DefaultTableRowRenderer implements TableRowRenderer {
  public DefaultTableRowRenderer() { throw new UnsupportedOperationException(); }
  public void setStyleInfo(StyleInfo styleInfo) { throw new UnsupportedOperationException(); }
}
