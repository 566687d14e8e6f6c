package com.ralnoro.servlet.tbeans.valuepicker;

import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.servlet.tbeans.tableview.html.DefaultTableCellRenderer;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Locale;

/**
 * Writes a value picker's cell, showing the value as its data type displays it; a null value
 * shows empty, as in the table view.
 */
public class ValuePickerTableCellRenderer extends DefaultTableCellRenderer {

  private final DataTypeInterface dataType;

  /**
   * Creates a renderer for values of a data type.
   * @param dataType the data type, or null to show values as they are
   */
  public ValuePickerTableCellRenderer(DataTypeInterface dataType) {
    this.dataType = dataType;
  }

  /** {@inheritDoc} */
  public void writeCell(PrintWriter out, Object value, Locale locale, String styleClass) throws IOException {
    super.writeCell(out, dataType == null || value == null ? value : dataType.toDisplayString(value, locale), locale, styleClass);
  }
}
