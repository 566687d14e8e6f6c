/*
 * Tests the HTML and script that a format selector panel writes on its first write for a column's
 * format adapter. The first test sets DOLLAR12.2 on a Double column and checks the type options
 * for numbers, the format list, the selected type and format indexes, the width limit, and the
 * width and decimals split out of the format. The second test has the adapter return null for its
 * formats and checks that the panel is still written, with the example label hidden.
 */
package com.ralnoro.servlet.tbeans.dataselectors.format.html;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.swing.visuals.dataselectors.format.TableColumnFormatAdapter;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.Locale;

import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

class FormatSelectorPanelTest {

  @Test
  void firstWriteShowsTypesFormatsOfTheFormatsTypeAndItsWidths() throws Exception {
    DefaultTableModel model = new DefaultTableModel(new Object[] {"Region", "Sales"}, 0) {
      // Column 1, Sales, is Double, so the panel offers the types that fit numbers.
      public Class getColumnClass(int c) {
        return c == 1 ? Double.class : String.class;
      }
    };
    TableColumnFormatAdapter adapter = new TableColumnFormatAdapter(model, 1);
    adapter.setFormat("DOLLAR12.2");
    FormatSelectorPanel panel = new FormatSelectorPanel("fsp");
    panel.setSelectorModel(adapter);
    StringWriter sw = new StringWriter();
    panel.write(new PrintWriter(sw));
    String html = sw.toString();

    assertTrue(html.contains("fsp = new sas_FormatSelectorPanel('fsp'"), html);
    assertTrue(html.contains(">Sales</span>"), html);
    // A numeric column: the default entry, then the types that fit numbers.
    assertTrue(html.contains("<option value=\"\" selected>Default</option>\n<option value=\"NUMERIC\">Numeric</option>\n"
        + "<option value=\"DATE\">Date</option>\n<option value=\"USER_DEFINED\">User-defined</option>\n</select>"), html);
    assertTrue(html.contains(" formats[2] = {text:\"DOLLAR\" , value:\"DOLLAR\"};\n formats[3] = {text:\"PERCENT\""), html);
    // Index 1 is Numeric, counted from Default at 0 in the option list above.
    assertTrue(html.contains("parent.fsp.selectFormatType(\"1\");"), html);
    // DOLLAR sits at formats[2], so its index is selected.
    assertTrue(html.contains("parent.fsp.selectFormat(\"2\");"), html);
    // The width entry is checked against a maximum of 32.
    assertTrue(html.contains("parent.fsp.checkWidthMax = 'sas_validateMaximumValue(document.getElementById(\\'fsp_widthEntry\\'), 32)';"), html);
    assertTrue(html.contains("parent.fsp.setWidth(\"12\")\n   parent.fsp.setDecimalWidth(\"2\")\n</script>"), html);
  }

  @Test
  void anAdapterWithNoFormatsForTheTypeStillWritesThePanel() throws Exception {
    TableColumnFormatAdapter adapter = new TableColumnFormatAdapter(new DefaultTableModel(new Object[] {"Region"}, 0), 0) {
      public List getFormatByType(Object category, Locale locale) {
        // Returns null rather than an empty list, so the panel must cope with having no format
        // list.
        return null;
      }
    };
    FormatSelectorPanel panel = new FormatSelectorPanel("fsp");
    panel.setSelectorModel(adapter);
    StringWriter sw = new StringWriter();
    panel.write(new PrintWriter(sw));
    assertTrue(sw.toString().contains("parent.fsp.setExampleLabelVisible(false)"), sw.toString());
  }
}
