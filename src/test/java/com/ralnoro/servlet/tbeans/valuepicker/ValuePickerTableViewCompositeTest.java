/*
 * Checks the HTML that a ValuePickerTableViewComposite writes for a 150-row, one-column model.
 * Each value passes through the data type's display string and is HTML-escaped, only rows 1 to 100
 * are written with a range note, a null cell gives an empty span, and no row headers appear.
 */
package com.ralnoro.servlet.tbeans.valuepicker;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.datatypes.DataTypeInterface;

import java.util.Locale;

import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

class ValuePickerTableViewCompositeTest {

  @Test
  void writesHundredValuesThroughTheDataType() {
    // Wraps each display text in angle brackets, so the output shows both that the type was used
    // and that < and > were escaped.
    DataTypeInterface type = new DataTypeInterface() {
      public Object coerceValue(Object value, Locale locale) {
        return value;
      }

      public String toDisplayString(Object value, Locale locale) {
        return "<" + value + ">";
      }
    };
    DefaultTableModel model = new DefaultTableModel(150, 1);
    for (int r = 0; r < 150; r++) {
      model.setValueAt("v" + r, r, 0);
    }
    // Row 1 is null, to check that it is written as an empty span.
    model.setValueAt(null, 1, 0);
    String html = new ValuePickerTableViewComposite(model, null, null, type).toString();
    assertTrue(html.contains("<table id=") && html.contains("class=\"mainTable valuePickerTable\" cellspacing=\"0\" cellpadding=\"0\">"), html);
    assertTrue(html.contains("<td class=\"tableData valuePickerCell\"><span>&lt;v99&gt;</span></td>") && html.contains("rows 1-100 of 150"), html);
    assertTrue(html.contains("<div class=\"valuePickerSource\">") && html.contains("<td class=\"tableData valuePickerCell\"><span></span></td>"), html);
    // v100 is the 101st row, so its absence shows the 100-row limit.
    assertFalse(html.contains("v100") || html.contains("rowHeader"), html);
  }
}
