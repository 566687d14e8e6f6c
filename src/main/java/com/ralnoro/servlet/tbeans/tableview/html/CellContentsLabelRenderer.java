package com.ralnoro.servlet.tbeans.tableview.html;

import com.ralnoro.servlet.tbeans.html.Label;
import com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer;
import com.ralnoro.util.transforms.DataTypeToDisplayStringTransform;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Locale;

/**
 * Shows a cell's value as a label, through an input transform when one is set.
 */
public class CellContentsLabelRenderer extends Label implements TableCellContentsRenderer {

  private DataTypeToDisplayStringTransform transform;

  /**
   * Creates a renderer that shows values as they are.
   */
  public CellContentsLabelRenderer() {
  }

  /** Sets the transform that gives the text shown for a value. */
  public void setInputTransform(DataTypeToDisplayStringTransform transform) {
    this.transform = transform;
  }

  /** {@inheritDoc} */
  public void writeContents(PrintWriter out, Object value, Locale locale) throws IOException {
    Object text = transform == null ? value : transform.transform(value);
    setText(text == null ? "" : text.toString()); //$NON-NLS-1$
    write(out);
  }
}
