/*
 * Tests the table view's drag and drop: the script that TableDnDFeature writes into a page, and
 * the column moves that TableDnDAction makes when reached through the AJAX controller. Each drop
 * test first serves a page that stores a TableViewComposite in the session under its id. It then
 * sends the drop with that session's cookie, so the action works on the same table object. The
 * answer is checked for the container id and for the order of its texts. A dropped data item must
 * also change the business query's column items.
 */
package com.ralnoro.servlet.tbeans.tableview.html.features;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.WebTestSupport;
import com.ralnoro.iquery.metadata.business.BusinessModel;
import com.ralnoro.iquery.metadata.business.BusinessQuery;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.iquery.metadata.business.Role;
import com.ralnoro.servlet.tbeans.tableview.html.TableView;
import com.ralnoro.servlet.tbeans.tableview.html.TableViewComposite;
import com.ralnoro.servlet.util.JavaScriptIncludeHandler;
import com.ralnoro.storage.iquery.BusinessQueryToTableModelAdapter;

import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class TableDnDTest {

  /**
   * Builds a new one-row table whose four columns are headed H1 to H4, so each test starts from
   * the same column order.
   */
  private static TableViewComposite table() {
    return new TableViewComposite(new Object[][] {{"v1", "v2", "v3", "v4"}}, new Object[] {"H1", "H2", "H3", "H4"});
  }

  /** Keeps the table in a new session and sends the drop; returns the answer's content. */
  private static String drop(String page, TableViewComposite tvc, String params) throws Exception {
    // The page handler puts the composite into the session under its id, where the action request
    // looks it up later.
    WebTestSupport.page(page, (req, resp) -> req.getSession().setAttribute(tvc.getId(), tvc));
    // Requesting the page creates the session, and its cookie lets the action request share that
    // session.
    String cookie = WebTestSupport.sessionCookie(WebTestSupport.get("/tbeans/test/" + page, null));
    // The action is given the inner table view's id, which is the composite's id with _tv added,
    // followed by the drop parameters.
    String content = WebTestSupport.get("/tbeans/AJAXController?CLASS_PARAMETER=" + TableDnDAction.class.getName()
        + "&id=" + tvc.getId() + "_tv&" + params, cookie).getContent();
    // The answer must carry the composite's container id as a JSON field.
    assertTrue(content.contains("\"containerId\":\"" + tvc.getContainerId() + "\""), content);
    return content;
  }

  /**
   * indexOf gives -1 for a text that is absent, so an absent later text fails the check while an
   * absent first text still passes it.
   */
  private static void assertInOrder(String content, String... texts) {
    for (int i = 1; i < texts.length; i++) {
      assertTrue(content.indexOf(texts[i - 1]) < content.indexOf(texts[i]), content);
    }
  }

  @Test
  void writesColumnsZoneAndEmptiesItAfterEachWrite() throws Exception {
    // The feature is built on the inner table view, found by its component name, and not on the
    // composite.
    TableView tv = (TableView) table().getComponent("TABLEVIEW_TABLEDATA");
    TableDnDFeature feature = new TableDnDFeature(tv);
    String[] out = new String[2];
    WebTestSupport.page("tabledndfeature", (req, resp) -> {
      // Two writes within one request show which part is written only once per request and which
      // part is repeated.
      for (int i = 0; i < 2; i++) {
        StringWriter w = new StringWriter();
        feature.write(req, w);
        out[i] = w.toString();
      }
    });
    // Requesting the page runs the handler, which fills both entries of out.
    WebTestSupport.get("/tbeans/test/tabledndfeature", null);
    String id = tv.getId();
    StringBuffer elements = new StringBuffer();
    // For n=1 the element has domId <id>_c1, id "1" and label H1; the later elements follow with
    // commas between them.
    for (int n = 1; n <= 4; n++) {
      elements.append(n > 1 ? "," : "").append("{\"domId\":\"" + id + "_c" + n + "\",\"id\":\"" + n
          + "\",\"orientation\":\"HORIZONTAL\",\"label\":\"H" + n + "\"}");
    }
    String script = JavaScriptIncludeHandler.getStartScript() + "var sas_DnDConfig = {\"dragEnabled\":true,\"dropEnabled\":true,\"id\":\"" + id
        + "\",\"dropHandler\":\"sas_DnD_Table_handleDrop\",\"actionURL\":null,\"type\":null,\"acceptedTypes\":null,"
        + "\"acceptsFunction\":null,\"startDrag\":null,\"endDrag\":null,\"dragZoneInfo\":{\"Columns\":{\"type\":null}},"
        + "\"dropZoneInfo\":{\"Columns\":{\"acceptedTypes\":null}},\"zoneInfo\":[{\"name\":\"Columns\",\"elements\":["
        + elements + "]}]};\nsas_DnD_cleanup(\"" + id + "\");\nsas_DnD_build();\nvar sas_DnD_ContextURL = \"/tbeans/\";\n"
        + "var sas_DnD_imageLocation = \"/tbeans/images/\";\nvar sas_DnD_downArrowImageName = \"Arrow_Down_Dnd.gif\";\n"
        + "var sas_DnD_rightArrowImageName = \"Arrow_Right_Dnd.gif\";\n</script>\n";
    assertTrue(out[0].startsWith("<script type=\"text/javascript\" src=\"/tbeans/scripts/AJAX.js\">"), out[0]);
    // The first write begins with the script includes and ends with the DnD configuration of a
    // single Columns zone.
    assertTrue(out[0].endsWith(script), out[0]);
    // the includes are written once per request; the zone holds the columns once again
    assertEquals(script, out[1]);
  }

  @Test
  void dropOfColumnOneAfterColumnThreeMovesItThere() throws Exception {
    // Dropping column 1 after column 3 (isBefore=false) turns H1 H2 H3 H4 into H2 H3 H1 H4.
    String content = drop("tabledndmove", table(), "sourceId=1&targetId=3&isBefore=false");
    assertInOrder(content, "H2", "H3", "H1", "H4");
  }

  @Test
  void dropOfDataItemsInsertsThemIntoTheQueryColumns() throws Exception {
    // The second argument is the result set id, which is the value a drop names in sourceDII.
    DataItem region = new DataItem("r", "rsR", "Region", false);
    DataItem product = new DataItem("p", "rsP", "Product", false);
    DataItem sales = new DataItem("s", "rsS", "Sales", true);
    BusinessQuery query = new BusinessQuery(new BusinessModel(new DataItem[] {region, product, sales},
        Arrays.asList(new Object[][] {{"East", "Pens", Integer.valueOf(3)}})));
    // Only Region and Sales are columns; Product belongs to the model but not to the query's
    // columns.
    query.setResultItems(Role.COLUMN, List.of(region, sales));
    // sourceDII=rsP picks Product; targetId=1 with isBefore=false puts it after the first column.
    String content = drop("tablednddii", new TableViewComposite(new BusinessQueryToTableModelAdapter(query)),
        "sourceDII=rsP&targetId=1&isBefore=false");
    assertEquals(List.of(region, product, sales), query.getResultItems(Role.COLUMN));
    assertInOrder(content, ">Region", ">Product", ">Sales", ">East", ">Pens", ">3\\u003c");
  }
}
