/*
 * Tests the OLAP table's drag-and-drop action through the AJAX controller. A first request writes
 * the table in a new session; a second request, with that session's cookie, names the dragged
 * header, the target header, its axis and whether the drop goes before it. The tests check the
 * query's new row and column layout, the JSON answer with the rewritten table and its drop zone
 * configuration, and that a failed update leaves the layout as it was. The fields form a four-row
 * model of two dimensions and two measures.
 */
package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.WebTestSupport;
import com.ralnoro.iquery.metadata.business.BusinessModel;
import com.ralnoro.iquery.metadata.business.BusinessQuery;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.iquery.metadata.business.Role;
import com.ralnoro.servlet.tbeans.olaptableview.html.OLAPTableViewComposite;
import com.ralnoro.storage.iquery.BusinessQueryToOLAPDataSetAdapter;

import java.util.Arrays;
import java.util.List;

import org.eclipse.jetty.http.HttpTester;
import org.junit.jupiter.api.Test;

class OLAPDnDActionTest {

  private final DataItem region = new DataItem("r", "rsR", "Region", false);
  private final DataItem product = new DataItem("p", "rsP", "Product", false);
  private final DataItem sales = new DataItem("s", "rsS", "Sales", true);
  private final DataItem cost = new DataItem("c", "rsC", "Cost", true);
  private final BusinessQuery query = new BusinessQuery(new BusinessModel(new DataItem[] {region, product, sales, cost},
      Arrays.asList(new Object[][] {{"East", "A", 1, 10}, {"East", "B", 2, 20}, {"West", "A", 4, 40}, {"East", "A", 5, 50}})));

  /** Writes the OLAP table of the query in a new session, then sends the drop. */
  private HttpTester.Response drop(String page, String params) throws Exception {
    // Sets the starting layout on each call: Region on rows, and Product plus both measures on
    // columns.
    query.setResultItems(Role.ROW, List.of(region));
    query.setResultItems(Role.COLUMN, List.of(product, sales, cost));
    OLAPTableViewComposite table = new OLAPTableViewComposite(new BusinessQueryToOLAPDataSetAdapter(query));
    WebTestSupport.page(page, (req, resp) -> {
      table.setRequest(req);
      table.write(resp.getWriter());
    });
    String cookie = WebTestSupport.sessionCookie(WebTestSupport.get("/tbeans/test/" + page, null));
    // The target id is the composite's id with _otv appended, and the drop parameters follow it.
    return WebTestSupport.get("/tbeans/AJAXController?CLASS_PARAMETER=" + OLAPDnDAction.class.getName()
        + "&id=" + table.getId() + "_otv&" + params, cookie);
  }

  @Test
  void dropOfMeasuresHeaderBeforeFirstRowItemMovesMeasuresToRows() throws Exception {
    // The answer is JSON with escaped quotes and less-than signs, so these are unescaped first.
    // The numbered composite id is then replaced by T so that ids such as T_1_0 can be matched.
    String content = drop("olapdndmeasures", "sourceHeader=Measures&header=Region&axis=1&isBefore=true").getContent()
        .replace("\\\"", "\"").replace("\\u003c", "<").replaceAll("otvc\\d+_otv", "T");
    // Dropping Measures before Region on axis 1 puts both measures ahead of Region on rows and
    // leaves Product alone on columns.
    assertEquals(List.of(sales, cost, region), query.getResultItems(Role.ROW));
    assertEquals(List.of(product), query.getResultItems(Role.COLUMN));
    assertTrue(content.contains("<th id=\"T_1_0\" colspan=\"1\" data-header=\"Measures\" data-axis=\"1\">Measures</th>"
        + "<th id=\"T_1_1\" colspan=\"1\" data-header=\"Region\" data-axis=\"1\">Region</th>"), content);
    // Sales of East: 1 + 5 for A, 2 for B
    assertTrue(content.contains("<tr><th>Sales</th><th>East</th><td>6</td><td>2</td></tr>"), content);
    assertTrue(content.contains("\"containerId\":\"otvc"), content);
  }

  @Test
  void answerHoldsDnDConfigurationOfTheNewHeaders() throws Exception {
    // Product dropped after Region on axis 1 moves to rows behind Region, leaving Measures as the
    // only header on axis 0.
    String content = drop("olapdndconfig", "sourceHeader=Product&header=Region&axis=1&isBefore=false").getContent()
        .replace("\\\"", "\"").replace("\\u003c", "<").replaceAll("otvc\\d+_otv", "T");
    assertTrue(content.contains("\"dropHandler\":\"sas_DnD_OLAPTable_handleDrop\""), content);
    assertTrue(content.contains("\"zoneInfo\":[{\"name\":\"Headers\",\"elements\":["
        + "{\"domId\":\"T_0_0\",\"id\":\"Measures\",\"orientation\":\"VERTICAL\",\"axis\":\"0\"},"
        + "{\"domId\":\"T_1_0\",\"id\":\"Region\",\"orientation\":\"HORIZONTAL\",\"axis\":\"1\"},"
        + "{\"domId\":\"T_1_1\",\"id\":\"Product\",\"orientation\":\"HORIZONTAL\",\"axis\":\"1\"},"
        + "{\"elementType\":\"HIDDEN\",\"domId\":\"T_remove\",\"id\":\"REMOVE\",\"orientation\":\"REPLACE\",\"highlightText\":\"Remove\"}]}]"), content);
    // the page holds the elements that the configuration names
    assertTrue(content.contains("<th id=\"T_1_1\" colspan=\"1\" data-header=\"Product\"") && content.contains("<div id=\"T_remove\" hidden>"), content);
  }

  @Test
  void failedUpdateRestoresTheLayout() throws Exception {
    // moving the only row item leaves the rows, which need one item, empty
    assertEquals(500, drop("olapdndfail", "sourceHeader=Region&header=Product&axis=0&isBefore=true").getStatus());
    // Columns and rows match the starting layout, so the failed move was undone rather than left
    // half applied.
    assertEquals(List.of(product, sales, cost), query.getResultItems(Role.COLUMN));
    assertEquals(List.of(region), query.getResultItems(Role.ROW));
  }
}
