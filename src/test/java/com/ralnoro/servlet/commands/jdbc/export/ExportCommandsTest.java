/*
 * Tests the commands that export a table model as CSV or Excel XML, and the exporter beneath them.
 * export() registers a page whose handler puts the model and the servlet response on a command,
 * runs it against either the response or a given writer, and then fetches the page. The tests
 * check headers, UTF-16LE content with a byte-order mark, CSV quoting, XML row and cell counts,
 * column order, titles and footers, row ranges and locale formatting. They also check that a
 * model's row-count flag is restored afterwards, that an adapter's offline rows are bypassed, and
 * that the example page links both exports.
 */
package com.ralnoro.servlet.commands.jdbc.export;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.WebTestSupport;
import com.ralnoro.iquery.metadata.business.BusinessModel;
import com.ralnoro.iquery.metadata.business.BusinessQuery;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.iquery.metadata.business.Role;
import com.ralnoro.storage.iquery.BusinessQueryToTableModelAdapter;
import com.ralnoro.storage.jdbc.export.RelationalDelimitedValuesExporter;
import com.ralnoro.storage.jdbc.export.RelationalTableModelExporter;
import com.ralnoro.table.TrueRowCountCalculatedInterface;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.table.AbstractTableModel;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.jetty.http.HttpTester;
import org.junit.jupiter.api.Test;
import org.xml.sax.InputSource;

class ExportCommandsTest {

  /** Columns A and B; getRowCount counts one row of three until the true row count is on. */
  static class Model extends AbstractTableModel implements TrueRowCountCalculatedInterface {
    /**
     * The first cell holds a comma and quotes to exercise CSV quoting. The numbers mix an int and
     * a double.
     */
    Object[][] rows = {{"a,\"b\"", 1}, {"x", 2.5}, {"y", 3}};
    boolean trueCount;

    public int getRowCount() {
      // Only one of the three rows is visible until the true row count is switched on, so a
      // complete export shows that the exporter switched it on.
      return trueCount ? 3 : 1;
    }

    public int getColumnCount() {
      return 2;
    }

    public Object getValueAt(int row, int column) {
      return rows[row][column];
    }

    public boolean isTrueRowCountCalculated() {
      return trueCount;
    }

    public void setTrueRowCountCalculated(boolean calculated) {
      trueCount = calculated;
    }
  }

  /**
   * With a null writer, the command writes to the servlet response; otherwise it writes to the
   * writer, and the response is still set as an attribute.
   */
  private static HttpTester.Response export(String page, BaseRelationalExportCommand cmd, Object model, Writer out) throws Exception {
    WebTestSupport.page(page, (req, resp) -> {
      cmd.setAttribute("model", model);
      cmd.setAttribute("response", resp);
      cmd.execute(out == null ? resp : out);
    });
    return WebTestSupport.get("/tbeans/test/" + page, null);
  }

  @Test
  void csvThroughResponse() throws Exception {
    Model model = new Model();
    HttpTester.Response r = export("g-csv", new ExportToCSVCommand(), model, null);
    assertEquals("attachment; filename=\"export.csv\"", r.get("Content-Disposition"));
    assertTrue(r.get("Content-Type").startsWith("text/csv;"));
    // The first cell a,"b" becomes "a,""b""": it is quoted and its inner quotes are doubled. Lines
    // end in CRLF, and the text opens with U+FEFF once decoded as UTF-16LE.
    assertEquals("\uFEFFA,B\r\n\"a,\"\"b\"\"\",1\r\nx,2.5\r\ny,3\r\n", new String(r.getContentBytes(), "UTF-16LE"));
    // All three rows were written, yet the flag is false again, so the command restores the
    // model's row-count state after the export.
    assertFalse(model.trueCount);
  }

  @Test
  void excelXmlToWriterThatIsClosed() throws Exception {
    boolean[] closed = {false};
    StringWriter sw = new StringWriter() {
      public void close() {
        closed[0] = true;
      }
    };
    export("g-xml", new ExportToExcelXMLCommand(), new Model(), sw);
    // The command closes the writer it was handed.
    assertTrue(closed[0]);
    String xml = sw.toString();
    assertEquals('\uFEFF', xml.charAt(0));
    // The parser reads a string here, so the byte-order mark is cut off before parsing.
    org.w3c.dom.Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml.substring(1))));
    // Four rows are the header plus three data rows, and eight cells are four rows of two columns.
    assertEquals(4, doc.getElementsByTagName("Row").getLength());
    assertEquals(8, doc.getElementsByTagName("Cell").getLength());
    assertTrue(xml.contains("ss:ExpandedColumnCount=\"2\" ss:ExpandedRowCount=\"4\""));
    assertTrue(xml.contains(">x</Data></Cell><Cell><Data ss:Type=\"Number\">2.5</Data>"));
  }

  @Test
  void columnsHeadersFootersAndRowRange() {
    Model model = new Model();
    model.trueCount = true;
    StringWriter sw = new StringWriter();
    // Column order {1, 0} writes B before A. The German locale turns 2.5 into "2,5", which holds
    // the delimiter and so is quoted. "Report" is written before the rows and "End" after them.
    // The row arguments 1, 1 keep only row x.
    RelationalTableModelExporter.writeToStream(model, sw, new RelationalDelimitedValuesExporter(","), 1, 1, false,
        Locale.GERMANY, new int[] {1, 0}, new String[] {"Report"}, new String[] {"End"});
    assertEquals("Report\r\nB,A\r\n\"2,5\",x\r\nEnd\r\n", sw.toString());
    sw = new StringWriter();
    // Rows 2, 5 against a three-row model give only row y. With no column order, the columns keep
    // their natural order A;B.
    RelationalTableModelExporter.writeToStream(model, sw, new RelationalDelimitedValuesExporter(";"), 2, 5, true, null, null, null, null);
    assertEquals("A;B\r\ny;3\r\n", sw.toString());
  }

  @Test
  void offlineResultSetsAreNotExported() throws Exception {
    DataItem name = new DataItem("name", "name", "Name", false);
    ArrayList rows = new ArrayList();
    rows.add(new Object[] {"a"});
    BusinessQuery query = new BusinessQuery(new BusinessModel(new DataItem[] {name}, rows));
    query.setResultItems(Role.COLUMN, Arrays.asList(name));
    BusinessQueryToTableModelAdapter model = new BusinessQueryToTableModelAdapter(query);
    model.setOfflineResultSetsEnabled(true);
    // Row "b" is added after offline result sets are turned on. The export still shows it while
    // the adapter reports one row, so the export does not read the adapter's stored rows.
    rows.add(new Object[] {"b"});
    HttpTester.Response r = export("g-offline", new ExportToCSVCommand(), model, null);
    assertEquals("\uFEFFName\r\na\r\nb\r\n", new String(r.getContentBytes(), "UTF-16LE"));
    assertEquals(1, model.getRowCount());
  }

  @Test
  void examplePageLinksBothCommandsExportsOfItsTable() throws Exception {
    HttpTester.Response page = WebTestSupport.get("/tbeans/index.jsp", null);
    String cookie = WebTestSupport.sessionCookie(page);
    // The composite and the drag and drop feature both include AJAX.js: once a request.
    assertEquals(2, page.getContent().split("scripts/AJAX.js").length);
    Matcher links = Pattern.compile("href=\"(/tbeans/StreamContentServlet[^\"]+)").matcher(page.getContent());
    // The first link found is the CSV export and the second the Excel XML one.
    links.find();
    HttpTester.Response csv = WebTestSupport.get(links.group(1), cookie);
    String text = new String(csv.getContentBytes(), "UTF-16LE");
    assertTrue(csv.get("Content-Type").startsWith("text/csv;") && text.startsWith("\uFEFFRegion,Product,Units,Sales\r\n"), text);
    // Splitting on CRLF drops the trailing empty part, so 7 means a header plus six data rows,
    // which matches the seven XML Row elements below.
    assertEquals(7, text.split("\r\n").length);
    links.find();
    byte[] xml = WebTestSupport.get(links.group(1), cookie).getContentBytes();
    org.w3c.dom.Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml));
    assertEquals(7, doc.getElementsByTagName("Row").getLength());
  }
}
