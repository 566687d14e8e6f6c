package com.ralnoro.servlet.tbeans.tableview.html;

import com.ralnoro.iquery.metadata.serverprop.formats.SASFormatDescriptionUtil;
import com.ralnoro.servlet.tbeans.ImmutableStyleInfo;
import com.ralnoro.servlet.tbeans.StyleInfo;
import com.ralnoro.servlet.tbeans.tableview.BaseTableView;
import com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer;
import com.ralnoro.servlet.tbeans.tableview.TableColumn;
import com.ralnoro.servlet.tbeans.tableview.TableColumnModel;
import com.ralnoro.servlet.tbeans.tableview.TableRowModel;
import com.ralnoro.servlet.tbeans.tableview.TableRowRenderer;
import com.ralnoro.servlet.util.BaseUtil;
import com.ralnoro.swing.visuals.dataselectors.format.TableColumnFormatAdapter;
import com.ralnoro.table.MoveColumnInterface;
import com.ralnoro.util.MapWithDefaults;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;

import javax.swing.table.TableModel;

/**
 * Writes a page of a table model as an HTML table with the view's id. The style map keys
 * TABLEVIEW_STYLE, TABLEVIEW_COLUMN_HEADER_STYLE, TABLEVIEW_ROW_HEADER_STYLE and
 * TABLEVIEW_DATA_STYLE give the classes of the table, the headers and the cells. A column header
 * has the id "{id}_c{n}", n being its 1-based view column. A model column whose format adapter
 * holds a format has its values written in that format.
 */
public class TableView extends BaseTableView implements MoveColumnInterface {

  private static final HashMap defaultStyleMap = new HashMap();
  private static final TableRowRenderer PLAIN_ROW = new DefaultTableRowRenderer();

  static {
    defaultStyleMap.put("TABLEVIEW_STYLE", new ImmutableStyleInfo("mainTable")); //$NON-NLS-1$ //$NON-NLS-2$
    defaultStyleMap.put("TABLEVIEW_COLUMN_HEADER_STYLE", new ImmutableStyleInfo("columnHeader")); //$NON-NLS-1$ //$NON-NLS-2$
    defaultStyleMap.put("TABLEVIEW_ROW_HEADER_STYLE", new ImmutableStyleInfo("rowHeader")); //$NON-NLS-1$ //$NON-NLS-2$
    defaultStyleMap.put("TABLEVIEW_DATA_STYLE", new ImmutableStyleInfo("tableData")); //$NON-NLS-1$ //$NON-NLS-2$
  }

  private final CellContentsNoRowsRenderer noRowsRenderer = new CellContentsNoRowsRenderer();
  private DefaultTableCellRenderer defaultRenderer = new DefaultTableCellRenderer();
  private final HashMap cellRenderers = new HashMap();
  private final HashMap formatAdapters = new HashMap();

  /**
   * Creates a view with no model.
   */
  public TableView() {
    this(null, null, null);
  }

  /**
   * Creates a view of a model.
   * @param model the table model, or null
   * @param columnModel the column model, or null for every model column
   * @param rowModel the row headers, or null for row numbers
   */
  public TableView(TableModel model, TableColumnModel columnModel, TableRowModel rowModel) {
    super(model, columnModel, rowModel);
    ((MapWithDefaults) getStyleMap()).setDefaultMap(defaultStyleMap);
  }

  /** {@inheritDoc} */
  public TableCellContentsRenderer getNoRowsRenderer() {
    return noRowsRenderer;
  }

  /** Sets the renderer of the cells that have none of their own. */
  public void setDefaultRenderer(DefaultTableCellRenderer renderer) {
    this.defaultRenderer = renderer;
  }

  /**
   * Sets the renderer of a cell, a row, a column or all cells; a setting for a cell wins over one
   * for its column, its row, then all cells.
   * @param row the 1-based model row, or -1 for all
   * @param column the 1-based model column, or -1 for all
   * @param renderer the renderer
   */
  public void setCellRenderer(int row, int column, DefaultTableCellRenderer renderer) {
    cellRenderers.put(row + "," + column, renderer); //$NON-NLS-1$
  }

  private DefaultTableCellRenderer getCellRenderer(int row, int column) {
    String[] keys = {row + "," + column, "-1," + column, row + ",-1", "-1,-1"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    for (int i = 0; i < keys.length; i++) {
      if (cellRenderers.containsKey(keys[i])) {
        return (DefaultTableCellRenderer) cellRenderers.get(keys[i]);
      }
    }
    return defaultRenderer;
  }

  /**
   * Returns the format adapter of a model column, made on first use; the format selector stores
   * the column's format in it.
   * @param column the 0-based model column
   * @return the adapter
   */
  public TableColumnFormatAdapter getFormatAdapter(int column) {
    Integer key = Integer.valueOf(column);
    if (!formatAdapters.containsKey(key)) {
      formatAdapters.put(key, new TableColumnFormatAdapter(getModel(), column));
    }
    return (TableColumnFormatAdapter) formatAdapters.get(key);
  }

  /** Kept for callers; this view writes no form of its own. */
  public void setFormEnabled(boolean enabled) {
  }

  /** Kept for callers; this view writes no actions of its own. */
  public void setAllActionsVisible(boolean visible) {
  }

  /**
   * Moves a view column.
   * @param fromIndex the 1-based view column to move
   * @param toIndex its 1-based position after the move
   */
  public void moveColumn(int fromIndex, int toIndex) {
    getColumnModel().moveColumn(fromIndex - 1, toIndex - 1);
  }

  /**
   * Writes the page that the request names, or the current one.
   * @param out the writer to write to
   * @throws IOException if writing fails
   */
  protected void writeContent(PrintWriter out) throws IOException {
    applyNavigation(getRequest());
    TableModel model = getModel();
    TableColumnModel columns = getColumnModel();
    int first = getStartColumn();
    int last = getEndColumn();
    boolean rowHeaders = isRowHeaderVisible();
    out.print("<table id=\"" + getId() + "\"" + attribute("class", style("TABLEVIEW_STYLE")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        + attribute("cellspacing", size(getCellSpacing())) + attribute("cellpadding", size(getCellPadding())) + ">\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    if (isColumnHeaderVisible()) {
      String headerClass = attribute("class", style("TABLEVIEW_COLUMN_HEADER_STYLE")); //$NON-NLS-1$ //$NON-NLS-2$
      out.print(rowHeaders ? "<tr><th" + headerClass + "></th>" : "<tr>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      for (int c = first; c <= last; c++) {
        TableColumn column = columns.getColumn(c);
        String header = model.getColumnName(column.getModelIndex());
        out.print("<th id=\"" + getId() + "_c" + (c + 1) + "\"" + headerClass + ">" + escape(header) + "</th>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
      }
      out.println("</tr>"); //$NON-NLS-1$
    }
    String dataClass = style("TABLEVIEW_DATA_STYLE"); //$NON-NLS-1$
    if (getRowCount() == 0) {
      out.print("<tr><td colspan=\"" + Math.max(1, last - first + (rowHeaders ? 2 : 1)) + "\"" + attribute("class", dataClass) + ">"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
      noRowsRenderer.writeContents(out, null, getLocale());
      out.println("</td></tr>"); //$NON-NLS-1$
    }
    String rowHeaderClass = attribute("class", style("TABLEVIEW_ROW_HEADER_STYLE")); //$NON-NLS-1$ //$NON-NLS-2$
    for (int r = getStartRow(); r <= getEndRow(); r++) {
      TableRowRenderer rowRenderer = getRowRenderer(r + 1);
      (rowRenderer == null ? PLAIN_ROW : rowRenderer).writeStartTag(out);
      if (rowHeaders) {
        Object header = getRowModel() == null ? Integer.valueOf(r + 1) : getRowModel().getRowHeaderValue(r);
        out.print("<th" + rowHeaderClass + ">" + escape(String.valueOf(header)) + "</th>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      }
      for (int c = first; c <= last; c++) {
        int m = columns.getColumn(c).getModelIndex();
        Object value = model.getValueAt(r, m);
        TableColumnFormatAdapter adapter = (TableColumnFormatAdapter) formatAdapters.get(Integer.valueOf(m));
        if (adapter != null && adapter.getFormat() != null) {
          value = SASFormatDescriptionUtil.format(value, adapter.getFormat());
        }
        getCellRenderer(r + 1, m + 1).writeCell(out, value, getLocale(), dataClass);
      }
      out.println("</tr>"); //$NON-NLS-1$
    }
    out.println("</table>"); //$NON-NLS-1$
  }

  private String style(String key) {
    Object style = getStyleMap().get(key);
    return style instanceof StyleInfo ? ((StyleInfo) style).getClassid() : null;
  }

  private static Integer size(int size) {
    return size < 0 ? null : Integer.valueOf(size);
  }

  private static String escape(String text) {
    return BaseUtil.replaceSpecialCharacters(text, 4);
  }

  /**
   * Returns an attribute to put in a tag, or nothing for a null value.
   * @param name the attribute's name
   * @param value its value, or null
   * @return " name=\"value\"", or ""
   */
  static String attribute(String name, Object value) {
    return value == null ? "" : " " + name + "=\"" + value + "\""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
  }
}
