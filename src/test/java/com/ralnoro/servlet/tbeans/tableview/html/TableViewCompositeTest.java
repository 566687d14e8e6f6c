/*
 * Tests paging of a table view composite over 57 rows by 12 columns, twenty rows and ten columns
 * to a page. One run uses plain next links that request the page again; the other uses partial
 * refresh actions through the AJAX controller. Each cell holds rNcM followed by a dot, so that
 * r1c1. can't match inside r1c10.
 */
package com.ralnoro.servlet.tbeans.tableview.html;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.WebTestSupport;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.table.DefaultTableModel;

import org.eclipse.jetty.http.HttpTester;
import org.junit.jupiter.api.Test;

class TableViewCompositeTest {

  /**
   * Captures a next link's target, either a plain href or the first argument of sas.ajax.doAction
   * in a javascript href, stopping at a quote.
   */
  private static final Pattern NEXT = Pattern.compile("<a href=\"(?:javascript: void\\(sas.ajax.doAction\\(')?([^\"']*)[^\"]*\">next</a>");

  /** Serves a composite over 57 rows of 12 columns, kept in the session, and returns its next links after checking the first page. */
  private static String[] firstPage(String name, boolean partial) throws Exception {
    WebTestSupport.page(name, (req, resp) -> {
      // The composite is kept in the session under the page name, so next links fetched with the
      // cookie reach the same composite and its paging state.
      TableViewComposite tvc = (TableViewComposite) req.getSession().getAttribute(name);
      if (tvc == null) {
        DefaultTableModel model = new DefaultTableModel(57, 12);
        for (int r = 0; r < 57; r++) {
          for (int c = 0; c < 12; c++) {
            model.setValueAt("r" + (r + 1) + "c" + (c + 1) + ".", r, c);
          }
        }
        tvc = new TableViewComposite(model);
        tvc.setPartialRefreshActionsEnabled(partial);
        req.getSession().setAttribute(name, tvc);
      }
      tvc.setRequest(req);
      tvc.setResponse(resp);
      tvc.write(resp.getWriter());
    });
    HttpTester.Response page = WebTestSupport.get("/tbeans/test/" + name, null);
    String html = page.getContent();
    assertTrue(html.contains(">r20c10.") && html.contains("columns 1-10 of 12") && html.contains("rows 1-20 of 57"), html);
    assertFalse(html.contains(">r21c1.") || html.contains(">r1c11.") || html.contains("TABLEVIEW TITLE"), html);
    assertTrue(html.contains("class=\"tableContainer\""), html);
    Matcher m = NEXT.matcher(html);
    assertTrue(m.find());
    String columns = m.group(1);
    assertTrue(m.find());
    // The first next link pages through columns and the second through rows; the cookie comes
    // first so assertPages can send it with each link.
    return new String[] {WebTestSupport.sessionCookie(page), columns, m.group(1)};
  }

  private static void assertPages(String[] links) throws Exception {
    String html = WebTestSupport.get(links[1], links[0]).getContent();
    assertTrue(html.contains(">r1c11.") && html.contains(">r20c12.") && html.contains("columns 11-12 of 12"), html);
    assertFalse(html.contains(">r1c10."), html);
    html = WebTestSupport.get(links[2], links[0]).getContent();
    assertTrue(html.contains(">r21c1.") && html.contains(">r40c10.") && html.contains("rows 21-40 of 57"), html);
    assertFalse(html.contains(">r41c1.") || html.contains(">r20c1.") || html.contains(">r21c11."), html);
    // The third row page is reached by rewriting startRow in the row link, which assumes that link
    // holds startRow=21. The page shows the last 17 rows, 41 to 57.
    html = WebTestSupport.get(links[2].replace("startRow=21", "startRow=41"), links[0]).getContent();
    assertTrue(html.contains(">r57c1.") && html.contains("rows 41-57 of 57 next last "), html);
  }

  @Test
  void nextLinksRequestThePageAgain() throws Exception {
    String[] links = firstPage("tvcPlainB", false);
    assertTrue(links[2].startsWith("/tbeans/test/tvcPlainB?"), links[2]);
    assertPages(links);
  }

  @Test
  void nextLinksRefreshTheCompositeInPart() throws Exception {
    String[] links = firstPage("tvcPartialB", true);
    assertTrue(links[2].startsWith("/tbeans/AJAXController?"), links[2]);
    assertPages(links);
  }
}
