package com.ralnoro.servlet.tbeans.tableview;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Locale;

/**
 * Writes what a table view's cell shows for a value.
 */
public interface TableCellContentsRenderer {

  /** Writes the contents of a cell holding a value. */
  void writeContents(PrintWriter out, Object value, Locale locale) throws IOException;
}
