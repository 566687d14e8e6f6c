package com.ralnoro.servlet.tbeans.tableview.html;

import com.ralnoro.servlet.tbeans.StyleInfo;
import com.ralnoro.servlet.tbeans.tableview.TableRowRenderer;

import java.io.PrintWriter;

/**
 * Starts a row with the class of its style.
 */
public class DefaultTableRowRenderer implements TableRowRenderer {

  private StyleInfo styleInfo;

  /**
   * Creates a renderer with no style.
   */
  public DefaultTableRowRenderer() {
  }

  /** Sets the row's style. */
  public void setStyleInfo(StyleInfo styleInfo) {
    this.styleInfo = styleInfo;
  }

  /** {@inheritDoc} */
  public void writeStartTag(PrintWriter out) {
    out.print("<tr" + TableView.attribute("class", styleInfo == null ? null : styleInfo.getClassid()) + ">"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  }
}
