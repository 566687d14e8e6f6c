package com.ralnoro.servlet.tbeans.navigationbar.html;

import com.ralnoro.servlet.tbeans.navigationbar.BaseNavigationBar;
import com.ralnoro.servlet.tbeans.tableview.BaseTableView;

/** SKELETON */
public class TableRowNavigationBar extends BaseNavigationBar {
  public TableRowNavigationBar(BaseTableView table) { throw new UnsupportedOperationException(); }
}
