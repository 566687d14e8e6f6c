/*
 * Tests the mobile page beans. An IText page is served through a test web server and must render
 * as WML, HDML or HTML depending on the Accept and User-Agent values passed as query parameters.
 * An IMenu must split a long menu into chained WML cards but not on HTML. Other tests write pages
 * directly through Requests. They check that title and text are escaped exactly once however often
 * a page is written, and that menu items link to per-item URLs or to other cards.
 */
package com.ralnoro.servlet.tbeans.ipage;

import static com.ralnoro.servlet.tbeans.ipage.Requests.WML;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.WebTestSupport;

import javax.swing.DefaultListModel;
import javax.swing.SwingConstants;

import org.eclipse.jetty.http.HttpTester;
import org.junit.jupiter.api.Test;

class IPageTest {

  /**
   * The handler builds the page from the accept and agent query parameters, so one route serves
   * every browser. The response's Content-Type must begin with the expected type before the body
   * is returned.
   */
  private static String text(String accept, String agent, String contentType) throws Exception {
    WebTestSupport.page("g-itext", (req, resp) -> {
      IText t = new IText("My page", Requests.of(req.getParameter("accept"), req.getParameter("agent")), resp);
      t.setTitle("Sales");
      t.setCacheTimeToLive(60);
      t.addOption("Home", "home");
      t.setAcceptURL("next?a=1&b=2");
      t.setAcceptLabel("OK");
      t.setAlignment(SwingConstants.RIGHT);
      t.setText("x<y\n$5");
      t.write(resp.getWriter());
    });
    HttpTester.Response r = WebTestSupport.get("/tbeans/test/g-itext?accept=" + accept + "&agent=" + agent, null);
    assertTrue(r.get("Content-Type").startsWith(contentType));
    return r.getContent();
  }

  @Test
  void pageAndTextForEachBrowser() throws Exception {
    // In WML and HDML the title is centered while the right alignment applies only to the body
    // text. The newline in the text becomes a line break, and the dollar is doubled in WML and
    // HDML but left single in HTML.
    String up = text(WML, "UP.Browser", "text/vnd.wap.wml");
    assertTrue(up.startsWith(BaseIPage.WML_PROLOG + "<wml>\n<head>\n<meta http-equiv=\"Cache-Control\" content=\"max-age=60\" />\n</head>\n<template>"));
    assertTrue(up.contains("<card id=\"My_page\" title=\"Sales\">\n<do type=\"accept\" label=\"OK\">\n<go href=\"next?a=1&amp;b=2\"/>"));
    assertTrue(up.contains("<p align=\"center\">\nSales</p>\n<p align=\"right\">\nx&lt;y<br/>$$5\n</p>\n</card>\n</wml>"));
    String hdml = text("text/x-hdml", "", "text/x-hdml");
    assertTrue(hdml.startsWith("<hdml version=\"3.0\" public=\"true\" ttl=\"60\">\n<action type=\"soft1\" task=\"go\" label=\"Home\" dest=\"home\">"));
    assertTrue(hdml.contains("title=\"Sales\">\n<action type=\"accept\" task=\"go\" label=\"OK\" dest=\"next?a=1&amp;b=2\"><center>Sales\n<wrap><right>x&lt;y<br>$$5\n</display>"));
    String html = text("text/html", "Elaine", "text/html");
    assertTrue(html.startsWith(BaseIPage.HTML_PROLOG + "<html>\n<head>\n<title>\nSales\n</title>\n<meta name=\"palmcomputingplatform\""));
    assertTrue(html.contains("<p align=\"right\">\nx&lt;y<br>$5\n</p>\n<a href=\"next?a=1&amp;b=2\">OK</a>\n&#160;<a href=\"home\">Home</a>"));
  }

  private static IMenu menu(int items, String accept) {
    DefaultListModel model = new DefaultListModel();
    for (int i = 0; i < items; i++) {
      model.addElement("Item " + i);
    }
    IMenu menu = new IMenu("Main", Requests.of(accept, null), null);
    menu.setModel(model);
    menu.setURLFormat("page?id=##");
    return menu;
  }

  private static int count(String s, String part) {
    // Splitting with limit -1 keeps trailing empty strings, so the piece count minus one equals
    // the number of occurrences. For example, counting "," in "a,b," gives "a", "b" and "" and so
    // 2. The part is used as a regex.
    return s.split(part, -1).length - 1;
  }

  @Test
  void longMenuSplitsOnWmlOnly() throws Exception {
    // With twelve items on WML, the first card holds nine item links plus the More link, ten in
    // all, and the moreSubMenu1 card holds the last three. Writing again after a new request must
    // give identical output.
    IMenu twelve = menu(12, WML);
    String wml = Requests.write(twelve);
    twelve.setRequest(Requests.of(WML, null));
    assertEquals(wml, Requests.write(twelve));
    int more = wml.indexOf("<card id=\"moreSubMenu1\">");
    assertEquals(10, count(wml.substring(0, more), "<a href="));
    // The URL format replaces ## with the item encoded for a URL, so the space in Item 8 becomes a
    // plus.
    assertTrue(wml.contains("<a href=\"page?id=Item+8\">Item 8</a><br/>\n<a href=\"#moreSubMenu1\">More</a>"));
    assertEquals(3, count(wml.substring(more), "<a href="));
    assertFalse(wml.substring(more).contains("More"));
    String html = Requests.write(menu(12, "text/html"));
    assertEquals(12, count(html, "<dt><a href="));
    assertFalse(html.contains("More"));
    // Nine items fit in one card, so no More link appears.
    assertFalse(Requests.write(menu(9, WML)).contains("More"));
  }

  @Test
  void titleAndTextAreEscapedOnceOnEveryWrite() throws Exception {
    IText t = new IText("P", Requests.of("text/html", null), null);
    t.setTitle("Q&A");
    t.setText("x<y");
    String html = Requests.write(t);
    assertTrue(html.contains("<title>\nQ&amp;A\n</title>") && html.contains("x&lt;y"), html);
    assertEquals(html, Requests.write(t));
    t.setRequest(Requests.of(WML, null));
    assertTrue(Requests.write(t).contains("<card id=\"P\" title=\"Q&amp;A\">"));
  }

  @Test
  void menuItemsLinkToTheirOwnTargetsOnEveryWrite() throws Exception {
    IText card = new IText("Card", Requests.of(WML, null), null);
    // The URL model overrides the item text in the format: a gives page?id=a, null leaves the
    // placeholder empty, and an IText gives an anchor to its card, which is then written after the
    // menu.
    DefaultListModel urls = new DefaultListModel();
    urls.addElement("a");
    urls.addElement(null);
    urls.addElement(card);
    IMenu menu = menu(3, WML);
    menu.setURLModel(urls);
    menu.setTitle("Q&A");
    menu.setPreMenuText("x<y");
    // A More URL and label set explicitly add a More link even though three items need no split,
    // and the label is escaped like the title.
    menu.setMoreURL("next");
    menu.setMoreLabel("More & more");
    String wml = Requests.write(menu);
    assertEquals(wml, Requests.write(menu));
    assertTrue(wml.contains("<card id=\"Main\" title=\"Q&amp;A\">\n<p>\nx&lt;y<a href=\"page?id=a\">Item 0</a><br/>\n<a href=\"page?id=\">Item 1</a><br/>\n"
        + "<a href=\"#Card\">Item 2</a><br/>\n<a href=\"next\">More &amp; more</a><br/>\n\n</p>\n</card>\n<card id=\"Card\">"), wml);
  }
}
