package com.ralnoro.servlet.tbeans.navigationbar.html;

import com.ralnoro.servlet.tbeans.navigationbar.BaseNavigationBar;
import com.ralnoro.servlet.tbeans.tableview.BaseTableView;

/**
 * Moves a table view's page by rows.
 */
public class TableRowNavigationBar extends BaseNavigationBar {

  static final String RB_KEY = "TableRowNavigationBar."; //$NON-NLS-1$

  private final BaseTableView table;

  /**
   * Creates a bar for a table view.
   * @param table the table view
   */
  public TableRowNavigationBar(BaseTableView table) {
    this.table = table;
  }

  protected int getStart() {
    return table.getStartRow();
  }

  protected int getPageSize() {
    return table.getRowPageSize();
  }

  protected int getCount() {
    return table.getRowCount();
  }

  protected String getItemName() {
    return RB.getStringResource(RB_KEY, "itemName.txt", getLocale()); //$NON-NLS-1$
  }

  protected String getNavigationParameters(int start) {
    return table.getNavigationParameters(start, table.getStartColumn());
  }
}
