package com.ralnoro.servlet.tbeans.tableview.html;

import com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Locale;

/**
 * Writes a table view's cell: a td with the cell style and alignment, holding what its contents
 * renderer (a label by default) writes for the value. Alignments are the SwingConstants values
 * (0 center, 1 top, 2 left, 3 bottom, 4 right).
 */
public class DefaultTableCellRenderer {

  private static final String[] HORIZONTAL = {"center", null, "left", null, "right"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  private static final String[] VERTICAL = {"middle", "top", null, "bottom"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

  private TableCellContentsRenderer contentsRenderer = new CellContentsLabelRenderer();
  private int horizontalAlignment = -1;
  private int verticalAlignment = -1;

  /**
   * Creates a renderer whose contents renderer is a label.
   */
  public DefaultTableCellRenderer() {
  }

  /** Returns the contents renderer. */
  public TableCellContentsRenderer getTableCellContentsRenderer() {
    return contentsRenderer;
  }

  /** Sets the contents renderer. */
  public void setTableCellContentsRenderer(TableCellContentsRenderer renderer) {
    this.contentsRenderer = renderer;
  }

  /** Sets the horizontal alignment; -1 for none. */
  public void setHorizontalAlignment(int alignment) {
    this.horizontalAlignment = alignment;
  }

  /** Sets the vertical alignment; -1 for none. */
  public void setVerticalAlignment(int alignment) {
    this.verticalAlignment = alignment;
  }

  /**
   * Writes a cell.
   * @param out the writer to write to
   * @param value the cell's value
   * @param locale the view's locale
   * @param styleClass the cell's style class, or null
   * @throws IOException if writing fails
   */
  public void writeCell(PrintWriter out, Object value, Locale locale, String styleClass) throws IOException {
    out.print("<td" + TableView.attribute("class", styleClass) //$NON-NLS-1$ //$NON-NLS-2$
        + TableView.attribute("align", name(HORIZONTAL, horizontalAlignment)) //$NON-NLS-1$
        + TableView.attribute("valign", name(VERTICAL, verticalAlignment)) + ">"); //$NON-NLS-1$ //$NON-NLS-2$
    contentsRenderer.writeContents(out, value, locale);
    out.print("</td>"); //$NON-NLS-1$
  }

  private static String name(String[] names, int alignment) {
    return alignment >= 0 && alignment < names.length ? names[alignment] : null;
  }
}
