package com.ralnoro.servlet.tbeans.tableview;

import com.ralnoro.servlet.tbeans.BaseActionTransformation2;
import com.ralnoro.util.Util;

import jakarta.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.TableModel;

/**
 * A view of a table model: its column and row models, the page it shows (a page size below 1
 * shows all), headers, spacing and row renderers. A request moves the page through the
 * parameters "{id}_startRow" and "{id}_startColumn" (1-based).
 */
public abstract class BaseTableView extends BaseActionTransformation2 {

  private static final String START_ROW = "_startRow"; //$NON-NLS-1$
  private static final String START_COLUMN = "_startColumn"; //$NON-NLS-1$

  private TableModel model;
  private TableColumnModel columnModel;
  private final boolean autoColumns;
  private TableRowModel rowModel;
  private int rowPageSize;
  private int columnPageSize;
  private int startRow;
  private int startColumn;
  private boolean rowHeaderVisible = true;
  private boolean columnHeaderVisible = true;
  private int cellPadding = -1;
  private int cellSpacing = -1;
  private final List rowRenderers = new ArrayList();

  /**
   * Creates a view with a generated id; with no column model it shows every model column.
   * @param model the table model, or null
   * @param columnModel the column model, or null
   * @param rowModel the row headers, or null for row numbers
   */
  protected BaseTableView(TableModel model, TableColumnModel columnModel, TableRowModel rowModel) {
    setId(Util.getName("tv")); //$NON-NLS-1$
    this.model = model;
    this.columnModel = columnModel;
    this.autoColumns = columnModel == null;
    this.rowModel = rowModel;
  }

  /** Returns the table model. */
  public TableModel getModel() {
    return model;
  }

  /** Sets the table model. */
  public void setModel(TableModel model) {
    this.model = model;
  }

  /** Returns the column model, made from the table model when none was given. */
  public TableColumnModel getColumnModel() {
    int count = model == null ? 0 : model.getColumnCount();
    if (autoColumns && (columnModel == null || columnModel.getColumnCount() != count)) {
      columnModel = new DefaultTableColumnModel(count);
    }
    return columnModel;
  }

  /** Returns the row headers, or null. */
  public TableRowModel getRowModel() {
    return rowModel;
  }

  /** Returns what the view writes for an empty model. */
  public abstract TableCellContentsRenderer getNoRowsRenderer();

  /** Returns the number of model rows. */
  public int getRowCount() {
    return model == null ? 0 : model.getRowCount();
  }

  /** Returns the number of view columns. */
  public int getColumnCount() {
    return getColumnModel().getColumnCount();
  }

  /** Returns the rows to a page; below 1 for all. */
  public int getRowPageSize() {
    return rowPageSize;
  }

  /** Sets the rows to a page; below 1 for all. */
  public void setRowPageSize(int size) {
    this.rowPageSize = size;
  }

  /** Returns the columns to a page; below 1 for all. */
  public int getColumnPageSize() {
    return columnPageSize;
  }

  /** Sets the columns to a page; below 1 for all. */
  public void setColumnPageSize(int size) {
    this.columnPageSize = size;
  }

  /** Returns the first row shown, 0-based. */
  public int getStartRow() {
    return startRow;
  }

  /** Returns the last row shown, 0-based. */
  public int getEndRow() {
    return end(startRow, rowPageSize, getRowCount());
  }

  /** Returns the first view column shown, 0-based. */
  public int getStartColumn() {
    return startColumn;
  }

  /** Returns the last view column shown, 0-based. */
  public int getEndColumn() {
    return end(startColumn, columnPageSize, getColumnCount());
  }

  private static int end(int start, int size, int count) {
    return (size < 1 ? count : Math.min(start + size, count)) - 1;
  }

  /**
   * Moves the page to the start row and column that a request names.
   * @param request the request, or null
   */
  protected void applyNavigation(HttpServletRequest request) {
    if (request == null) {
      return;
    }
    String row = request.getParameter(getId() + START_ROW);
    if (row != null) {
      startRow = Integer.parseInt(row) - 1;
    }
    String column = request.getParameter(getId() + START_COLUMN);
    if (column != null) {
      startColumn = Integer.parseInt(column) - 1;
    }
  }

  /**
   * Returns the request parameters that show a page.
   * @param row the 0-based start row
   * @param column the 0-based start column
   * @return the parameters, as "name=value&amp;name=value"
   */
  public String getNavigationParameters(int row, int column) {
    return getId() + START_ROW + "=" + (row + 1) + "&" + getId() + START_COLUMN + "=" + (column + 1); //$NON-NLS-1$ //$NON-NLS-2$
  }

  /** Returns whether row headers are shown. */
  public boolean isRowHeaderVisible() {
    return rowHeaderVisible;
  }

  /** Sets whether row headers are shown. */
  public void setRowHeaderVisible(boolean visible) {
    this.rowHeaderVisible = visible;
  }

  /** Returns whether column headers are shown. */
  public boolean isColumnHeaderVisible() {
    return columnHeaderVisible;
  }

  /** Sets whether column headers are shown. */
  public void setColumnHeaderVisible(boolean visible) {
    this.columnHeaderVisible = visible;
  }

  /** Returns the cell padding, or -1 when not set. */
  public int getCellPadding() {
    return cellPadding;
  }

  /** Sets the cell padding. */
  public void setCellPadding(int padding) {
    this.cellPadding = padding;
  }

  /** Returns the cell spacing, or -1 when not set. */
  public int getCellSpacing() {
    return cellSpacing;
  }

  /** Sets the cell spacing. */
  public void setCellSpacing(int spacing) {
    this.cellSpacing = spacing;
  }

  /**
   * Sets the renderer of the rows from a first row to a last row, every step rows; rows are
   * 1-based model rows, a last row of -1 means the last. A later setting wins over an earlier one.
   * @param first the first row
   * @param last the last row, or -1
   * @param step the step, such as 2 for every other row
   * @param renderer the renderer
   */
  public void setRowRenderer(int first, int last, int step, TableRowRenderer renderer) {
    rowRenderers.add(new Object[] {new int[] {first, last, step}, renderer});
  }

  /**
   * Returns the renderer of a row.
   * @param row the 1-based model row
   * @return the renderer, or null
   */
  public TableRowRenderer getRowRenderer(int row) {
    TableRowRenderer found = null;
    for (int i = 0; i < rowRenderers.size(); i++) {
      Object[] entry = (Object[]) rowRenderers.get(i);
      int[] range = (int[]) entry[0];
      int first = Math.max(range[0], 1);
      if (row >= first && (range[1] < 0 || row <= range[1]) && (range[2] <= 1 || (row - first) % range[2] == 0)) {
        found = (TableRowRenderer) entry[1];
      }
    }
    return found;
  }
}
