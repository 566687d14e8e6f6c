package com.ralnoro.servlet.tbeans.dataselectors.html;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.WebTestSupport;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.servlet.tbeans.BaseActionTransformation;
import com.ralnoro.swing.util.Action;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.table.DefaultTableModel;

import org.eclipse.jetty.http.HttpTester;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SelectorServletTest {

  private String cookie;
  private String url;
  private String postUri;
  private String body;
  private String prefix;

  static {
    // Builds a viewer's actions for the Sales column and answers with the Format action's URL.
    WebTestSupport.page("formatSelectorActions", (req, resp) -> {
      BaseActionTransformation viewer = new BaseActionTransformation() { };
      viewer.setRequest(req);
      ActionSupportFilter filter = new ActionSupportFilter("relational", "data", viewer);
      filter.setAttribute("model", new DefaultTableModel(new Object[] {"Region", "Sales"}, 0) {
        public Class getColumnClass(int c) {
          return c == 1 ? Double.class : String.class;
        }
      });
      filter.setAttribute("dataItem", "Sales");
      Action format = (Action) new HttpActionProvider().getActions(filter).getActions().get(0);
      resp.getWriter().print(format.getValue("URL"));
    });
  }

  @BeforeEach
  void openSelector() throws Exception {
    HttpTester.Response page = WebTestSupport.get("/tbeans/test/formatSelectorActions", null);
    cookie = WebTestSupport.sessionCookie(page);
    url = page.getContent();
    assertTrue(url.startsWith("/tbeans/SelectorServlet?selectorKey=FORMAT_SELECTOR&"), url);
    String html = open();
    String ap = find(html, "name=\"APNAME\" value=\"(\\w+)\"");
    String id = find(html, "selectorInstance=(\\w+)");
    assertTrue(html.contains(id + " = new sas_FormatSelectorPanel('" + id + "', '" + ap + "_');"), html);
    assertTrue(html.contains("<iframe name=\"" + id + "_iframe\""), html);
    prefix = ap + "_";
    postUri = "/tbeans/SelectorServlet?selector=Y&selectorInstance=" + id;
    body = "APNAME=" + ap + "&CMDID=" + find(html, "name=\"CMDID\" value=\"(\\w+)\"") + "&" + prefix + "mode=PROCESS";
  }

  private String open() throws Exception {
    HttpTester.Response r = WebTestSupport.get(url, cookie);
    assertEquals(200, r.getStatus());
    return r.getContent();
  }

  /** Posts the panel's form with the fields given, named without the prefix. */
  private String post(String... fields) throws Exception {
    StringBuffer sb = new StringBuffer(body);
    for (int i = 0; i < fields.length; i++) {
      sb.append('&').append(prefix).append(fields[i]);
    }
    HttpTester.Response r = WebTestSupport.send("POST", postUri, cookie, sb.toString());
    assertEquals(200, r.getStatus());
    return r.getContent();
  }

  private static String find(String text, String regex) {
    Matcher m = Pattern.compile(regex).matcher(text);
    assertTrue(m.find(), text);
    return m.group(1);
  }

  @Test
  void formatTypeChangeAnswersWithTheFormatsOfThatType() throws Exception {
    String script = post("action=formatTypeChanged", "formatType=DATE");
    assertTrue(script.contains(" formats[1] = {text:\"MMDDYY\" , value:\"MMDDYY\"};"), script);
    assertFalse(script.contains("DOLLAR"), script);
    assertTrue(script.contains(".setFormats(formats);\n   parent.forSel_"), script);
    assertTrue(script.contains(".selectFormatType(\"2\");"), script);
  }

  @Test
  void widthOutOfRangeIsAnsweredWithAnAlertAndNotStored() throws Exception {
    String script = post("action=apply", "format=DOLLAR", "width=40", "decimalWidth=2");
    assertTrue(script.contains("alert(\"The width must be from 2 to 32.\");"), script);
    assertTrue(open().contains(".selectFormatType(\"0\");"));
  }

  @Test
  void appliedFormatIsShownWhenTheSelectorOpensAgain() throws Exception {
    assertFalse(post("action=apply", "format=DOLLAR", "width=12", "decimalWidth=2").contains("alert("));
    String html = open();
    assertTrue(html.contains(".selectFormatType(\"1\");"), html);
    assertTrue(html.contains(".setWidth(\"12\")\n   parent." + find(html, "selectorInstance=(\\w+)") + ".setDecimalWidth(\"2\")"), html);
  }

  @Test
  void selectorKeyWithoutPanelIsNotFound() throws Exception {
    HttpTester.Response r = WebTestSupport.get("/tbeans/SelectorServlet?selectorKey=FILTER_AND_RANK_SELECTOR", null);
    assertEquals(404, r.getStatus());
    assertEquals("No selector panel for the selector key FILTER_AND_RANK_SELECTOR", r.getContent().trim());
  }
}
