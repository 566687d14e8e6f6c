package com.ralnoro.servlet.tbeans.tableview;

import java.io.PrintWriter;

/**
 * Writes the start tag of a table view's row.
 */
public interface TableRowRenderer {

  /** Writes the row's start tag. */
  void writeStartTag(PrintWriter out);
}
