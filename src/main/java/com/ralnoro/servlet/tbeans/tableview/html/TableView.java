package com.ralnoro.servlet.tbeans.tableview.html;

import com.ralnoro.servlet.tbeans.tableview.BaseTableView;
import com.ralnoro.servlet.tbeans.tableview.TableColumnModel;
import com.ralnoro.servlet.tbeans.tableview.TableRowModel;
import com.ralnoro.table.MoveColumnInterface;
import javax.swing.table.TableModel;

/** SKELETON */
public class TableView extends BaseTableView implements MoveColumnInterface {
  public TableView() { throw new UnsupportedOperationException(); }
  public TableView(TableModel model, TableColumnModel columnModel, TableRowModel rowModel) { throw new UnsupportedOperationException(); }
  public void setRowPageSize(int size) { throw new UnsupportedOperationException(); }
  public void setColumnPageSize(int size) { throw new UnsupportedOperationException(); }
  public int getStartColumn() { throw new UnsupportedOperationException(); }
  public int getEndColumn() { throw new UnsupportedOperationException(); }
  public TableColumnModel getColumnModel() { throw new UnsupportedOperationException(); }
  public void setDefaultRenderer(DefaultTableCellRenderer renderer) { throw new UnsupportedOperationException(); }
  public void setCellRenderer(int row, int column, DefaultTableCellRenderer renderer) { throw new UnsupportedOperationException(); }
  public void setFormEnabled(boolean enabled) { throw new UnsupportedOperationException(); }
  public void setAllActionsVisible(boolean visible) { throw new UnsupportedOperationException(); }
  public void moveColumn(int fromIndex, int toIndex) { throw new UnsupportedOperationException(); }
}
