package com.ralnoro.servlet.tbeans.tableview;

import com.ralnoro.servlet.tbeans.BaseActionTransformation2;
import javax.swing.table.TableModel;

/** SKELETON */
public abstract class BaseTableView extends BaseActionTransformation2 {
  public TableModel getModel() { throw new UnsupportedOperationException(); }
  public void setModel(TableModel model) { throw new UnsupportedOperationException(); }
  public TableCellContentsRenderer getNoRowsRenderer() { throw new UnsupportedOperationException(); }
  public void setRowHeaderVisible(boolean visible) { throw new UnsupportedOperationException(); }
  public void setColumnHeaderVisible(boolean visible) { throw new UnsupportedOperationException(); }
  public void setCellPadding(int padding) { throw new UnsupportedOperationException(); }
  public void setCellSpacing(int spacing) { throw new UnsupportedOperationException(); }
  public void setRowRenderer(int arg0, int arg1, int arg2, TableRowRenderer renderer) { throw new UnsupportedOperationException(); }
}
