package com.ralnoro.servlet.tbeans.valuepicker;

import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.servlet.tbeans.tableview.html.DefaultTableCellRenderer;

/** SKELETON */
public class ValuePickerTableCellRenderer extends DefaultTableCellRenderer {
  public ValuePickerTableCellRenderer(DataTypeInterface dataType) { throw new UnsupportedOperationException(); }
}
