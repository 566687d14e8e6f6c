/*
 * End-to-end tests of the selector servlet against a table view kept in the session. A static
 * block registers a page that, on the first request of a session, builds a Region/Sales table
 * composite with an action provider and stores it. The page then writes either the whole composite
 * with its popup menu or a partial refresh. Before each test the page is fetched for its session
 * cookie, its HTML and the provider name used as a field prefix. Helpers open a selector from a
 * URL found in that HTML and post its form back. The tests cover format-type changes, width
 * validation, applied formats, filter and rank, the applied-filters line and the 404 replies.
 */
package com.ralnoro.servlet.tbeans.dataselectors.html;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.WebTestSupport;
import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.servlet.tbeans.features.ActionProviderPopupMenuFeature;
import com.ralnoro.servlet.tbeans.tableview.html.TableView;
import com.ralnoro.servlet.tbeans.tableview.html.TableViewComposite;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.table.DefaultTableModel;

import org.eclipse.jetty.http.HttpTester;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SelectorServletTest {

  /**
   * Ties each request to the session that holds the table composite.
   */
  private String cookie;
  /**
   * The table page's HTML, searched for selector URLs.
   */
  private String page;
  /**
   * The provider name plus "_", put before every posted field name.
   */
  private String prefix;

  static {
    // A table view of Region and Sales in the session, with its popup menu; ?partial=y refreshes it in part.
    WebTestSupport.page("selectorTable", (req, resp) -> {
      TableViewComposite tvc = (TableViewComposite) req.getSession().getAttribute("selectorTable");
      // Built once per session, so formats and filters applied by posts are still there on later
      // requests.
      if (tvc == null) {
        Object[][] rows = {{"North", 2400.5}, {"South", 5250.0}, {"East", 1600.25}, {"West", 855.75}};
        tvc = new TableViewComposite(new DefaultTableModel(rows, new Object[] {"Region", "Sales"}) {
          public Class getColumnClass(int c) {
            return c == 1 ? Double.class : String.class;
          }
        });
        tvc.setActionProvider(new HttpActionProvider());
        // Made visible so that the applied-filters line is written with the table.
        tvc.getComponent("TABLEVIEW_APPLIEDFILTERS").setVisible(true);
        req.getSession().setAttribute("selectorTable", tvc);
      }
      // A partial refresh writes only the refreshed parts and returns before the full write below.
      if (req.getParameter("partial") != null) {
        tvc.writePartialRefresh(req, resp, resp.getWriter());
        return;
      }
      tvc.setRequest(req);
      tvc.setResponse(resp);
      tvc.write(resp.getWriter());
      new ActionProviderPopupMenuFeature((TableView) tvc.getComponent("TABLEVIEW_TABLEDATA"), null).write(req, resp.getWriter());
    });
  }

  @BeforeEach
  void showTable() throws Exception {
    HttpTester.Response r = WebTestSupport.get("/tbeans/test/selectorTable", null);
    cookie = WebTestSupport.sessionCookie(r);
    page = r.getContent();
    // The provider name is read from the first APNAME in the page.
    prefix = find(page, "APNAME=(\\w+)") + "_";
  }

  /** Opens the selector of a menu item for a data item and returns the panel's page. */
  private String open(String selectorKey, String dataItem) throws Exception {
    HttpTester.Response r = WebTestSupport.get(url(selectorKey) + "&dataItem=" + dataItem, cookie);
    assertEquals(200, r.getStatus());
    return r.getContent();
  }

  private String url(String selectorKey) {
    // Selector URLs sit in the page as HTML-escaped &quot;...&quot; arguments. The lazy .*? stops
    // at the first closing &quot;, and &amp; is turned back into &.
    return find(page, "&quot;(/tbeans/SelectorServlet\\?selectorKey=" + selectorKey + ".*?)&quot;").replace("&amp;", "&");
  }

  /** Posts the form of an open panel with the fields given, named without the prefix. */
  private String post(String panel, String... fields) throws Exception {
    // APNAME is the prefix without its trailing "_". CMDID comes from the panel's hidden field,
    // and mode=PROCESS carries the prefix like every other field.
    StringBuffer sb = new StringBuffer("APNAME=" + prefix.substring(0, prefix.length() - 1) + "&CMDID=" + find(panel, "name=\"CMDID\" value=\"(\\w+)\"")
        + "&" + prefix + "mode=PROCESS");
    for (int i = 0; i < fields.length; i++) {
      sb.append('&').append(prefix).append(fields[i]);
    }
    // The selectorInstance found in the opened panel picks the panel that processes the post.
    HttpTester.Response r = WebTestSupport.send("POST", "/tbeans/SelectorServlet?selector=Y&selectorInstance=" + find(panel, "selectorInstance=(\\w+)"),
        cookie, sb.toString());
    assertEquals(200, r.getStatus(), r.getContent());
    return r.getContent();
  }

  private String table(boolean partial) throws Exception {
    return WebTestSupport.get("/tbeans/test/selectorTable" + (partial ? "?partial=y" : ""), cookie).getContent();
  }

  private static String find(String text, String regex) {
    Matcher m = Pattern.compile(regex).matcher(text);
    // If there is no match, the test fails with the whole text as its message.
    assertTrue(m.find(), text);
    return m.group(1);
  }

  @Test
  void formatTypeChangeAnswersWithTheFormatsOfThatType() throws Exception {
    String html = open("FORMAT_SELECTOR", "Sales");
    String id = find(html, "selectorInstance=(\\w+)");
    assertTrue(html.contains(id + " = new sas_FormatSelectorPanel('" + id + "', '" + prefix + "');"), html);
    assertTrue(html.contains("<iframe name=\"" + id + "_iframe\""), html);
    // Choosing DATE makes the reply list that type's formats, with MMDDYY at index 1 and no
    // DOLLAR, and select type index 2.
    String script = post(html, "action=formatTypeChanged", "formatType=DATE");
    assertTrue(script.contains(" formats[1] = {text:\"MMDDYY\" , value:\"MMDDYY\"};"), script);
    assertFalse(script.contains("DOLLAR"), script);
    assertTrue(script.contains(".setFormats(formats);\n   parent.forSel_"), script);
    assertTrue(script.contains(".selectFormatType(\"2\");"), script);
  }

  @Test
  void widthOutOfRangeIsAnsweredWithAnAlertAndNotStored() throws Exception {
    // A width of 40 is above the maximum of 32, so the reply is an alert.
    String script = post(open("FORMAT_SELECTOR", "Sales"), "action=apply", "format=DOLLAR", "width=40", "decimalWidth=2");
    assertTrue(script.contains("alert(\"The width must be from 2 to 32.\");"), script);
    // On reopening, type index 0 (Default) is selected and the table still shows the raw 2400.5,
    // so nothing was stored.
    assertTrue(open("FORMAT_SELECTOR", "Sales").contains(".selectFormatType(\"0\");"));
    assertTrue(table(false).contains(">2400.5<"));
  }

  @Test
  void appliedFormatIsShownInTheTableAndWhenTheSelectorOpensAgain() throws Exception {
    String script = post(open("FORMAT_SELECTOR", "Sales"), "action=apply", "format=DOLLAR", "width=12", "decimalWidth=2");
    assertFalse(script.contains("alert("), script);
    assertTrue(script.contains("top.opener.location.reload()"), script);
    String html = open("FORMAT_SELECTOR", "Sales");
    String id = find(html, "selectorInstance=(\\w+)");
    assertTrue(html.contains(".selectFormatType(\"1\");"), html);
    // The example shows the stored width of 12 and 2 decimals applied: $1,234.57.
    assertTrue(html.contains(".setExample(\"$1,234.57\")\n   parent." + id + ".setWidth(\"12\")\n   parent." + id + ".setDecimalWidth(\"2\")"), html);
    // The full write and the partial refresh must both show the format.
    for (String table : new String[] {table(false), table(true)}) {
      assertTrue(table.contains(">$2,400.50<") && table.contains(">$855.75<") && table.contains(">North<"), table);
    }
  }

  @Test
  void filterAndRankShowsTheTopRowsOfTheConditionInTheModelsOrder() throws Exception {
    String html = open("FILTER_AND_RANK_SELECTOR", "Sales");
    // Sales > 1500 keeps North 2400.5, South 5250.0 and East 1600.25. The top 2 by Sales are South
    // and North, shown in the model's order, North first, so East drops out.
    assertTrue(post(html, "dataItem=Sales", "action=apply", "operator=GT", "value=1500", "rank=TOP", "count=2").contains("top.opener.location.reload()"));
    for (String table : new String[] {table(false), table(true)}) {
      assertTrue(table.matches("(?s).*>North<.*>2400.5<.*>South<.*>5250.0<.*rows 1-2 of 2.*"), table);
      assertFalse(table.contains(">East<"), table);
    }
    html = open("FILTER_AND_RANK_SELECTOR", "Sales");
    assertTrue(html.contains("<option value=\"GT\" selected>greater than</option>") && html.contains("value=\"1500\""), html);
    // Removing the condition brings back all four rows.
    post(html, "dataItem=Sales", "action=remove", "operator=GT", "value=1500", "rank=", "count=");
    assertTrue(table(false).contains("rows 1-4 of 4"));
  }

  @Test
  void filterAndRankRefusesANonNumberAndARowCountBelowOne() throws Exception {
    String html = open("FILTER_AND_RANK_SELECTOR", "Sales");
    assertTrue(post(html, "dataItem=Sales", "action=apply", "operator=GT", "value=abc", "rank=", "count=").contains("alert(\"The value must be a number for this data item.\");"));
    assertTrue(post(html, "dataItem=Sales", "action=apply", "operator=", "value=", "rank=TOP", "count=two").contains("alert(\"The number of rows must be a whole number from 1.\");"));
    assertTrue(table(false).contains("rows 1-4 of 4"));
  }

  @Test
  void appliedFiltersWritesTheConditionsInEffectWithItsTitle() throws Exception {
    // Sales >= 1500 keeps North, South and East; the bottom 2 are East 1600.25 and North 2400.5.
    post(open("FILTER_AND_RANK_SELECTOR", "Sales"), "dataItem=Sales", "action=apply", "operator=GE", "value=1500", "rank=BOTTOM", "count=2");
    // Region <> East then leaves only North, so there is one row holding 2400.5.
    post(open("FILTER_AND_RANK_SELECTOR", "Region"), "dataItem=Region", "action=apply", "operator=NE", "value=East", "rank=", "count=");
    String table = table(false);
    // The conditions appear HTML-escaped in the order they were applied, joined by "; ", and
    // followed by the title span.
    assertTrue(table.contains("Sales &gt;= 1500; bottom 2 by Sales; Region &lt;&gt; East <span class=\"appliedFiltersTitle\">Applied filters</span>"), table);
    assertTrue(table.contains("rows 1-1 of 1") && table.contains(">2400.5<"), table);
  }

  @Test
  void selectorWithoutPanelOrColumnIsNotFound() throws Exception {
    // No cookie is sent, and the key has no panel.
    HttpTester.Response r = WebTestSupport.get("/tbeans/SelectorServlet?selectorKey=OTHER_SELECTOR", null);
    assertEquals(404, r.getStatus());
    assertEquals("No selector panel for the selector key OTHER_SELECTOR", r.getContent().trim());
    // Format is opened with no data item, and Filter and Rank with Units, which is not a column of
    // the table.
    for (String uri : new String[] {url("FORMAT_SELECTOR"), url("FILTER_AND_RANK_SELECTOR") + "&dataItem=Units"}) {
      r = WebTestSupport.get(uri, cookie);
      assertEquals(404, r.getStatus());
      assertEquals("The selector opens for a column of the table: right-click a cell of that column.", r.getContent().trim());
    }
  }
}
