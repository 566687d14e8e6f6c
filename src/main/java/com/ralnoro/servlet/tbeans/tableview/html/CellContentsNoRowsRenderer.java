package com.ralnoro.servlet.tbeans.tableview.html;

import com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer;
import com.ralnoro.servlet.util.BaseUtil;

import java.io.PrintWriter;
import java.util.Locale;

/**
 * Writes the text a table view shows when its model has no rows.
 */
public class CellContentsNoRowsRenderer implements TableCellContentsRenderer {

  static final String RB_KEY = "CellContentsNoRowsRenderer."; //$NON-NLS-1$

  private String text;

  /** Sets the text. */
  public void setText(String text) {
    this.text = text;
  }

  /** Writes the text; the value is not read. */
  public void writeContents(PrintWriter out, Object value, Locale locale) {
    out.print(BaseUtil.replaceSpecialCharacters(text == null ? RB.getStringResource(RB_KEY, "text.txt", locale) : text, 4)); //$NON-NLS-1$
  }
}
