package com.ralnoro.servlet.tbeans.navigationbar.html;

import com.ralnoro.servlet.tbeans.navigationbar.BaseNavigationBar;
import com.ralnoro.servlet.tbeans.tableview.BaseTableView;

/**
 * Moves a table view's page by columns.
 */
public class TableColumnNavigationBar extends BaseNavigationBar {

  static final String RB_KEY = "TableColumnNavigationBar."; //$NON-NLS-1$

  private final BaseTableView table;

  /**
   * Creates a bar for a table view.
   * @param table the table view
   */
  public TableColumnNavigationBar(BaseTableView table) {
    this.table = table;
  }

  protected int getStart() {
    return table.getStartColumn();
  }

  protected int getPageSize() {
    return table.getColumnPageSize();
  }

  protected int getCount() {
    return table.getColumnCount();
  }

  protected String getItemName() {
    return RB.getStringResource(RB_KEY, "itemName.txt", getLocale()); //$NON-NLS-1$
  }

  protected String getNavigationParameters(int start) {
    return table.getNavigationParameters(table.getStartRow(), start);
  }
}
