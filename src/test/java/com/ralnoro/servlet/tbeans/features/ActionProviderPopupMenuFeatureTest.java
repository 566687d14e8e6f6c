/*
 * Tests the feature that writes a table view's provider actions as a popup menu, and the
 * composite's menu bar built from the same actions. Both run inside a served page, so a request
 * exists. The first test checks the menu's div id (the view id plus "_pmenu"), its attachment to
 * the context menu, and its item links. The second checks that the menu bar writes nothing while
 * hidden and links once visible, and that the action behind its first command holds the
 * composite's model.
 */
package com.ralnoro.servlet.tbeans.features;

import static com.ralnoro.WebTestSupport.get;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.WebTestSupport;
import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.servlet.tbeans.BaseTransformation;
import com.ralnoro.servlet.tbeans.tableview.html.TableView;
import com.ralnoro.servlet.tbeans.tableview.html.TableViewComposite;

import java.io.StringWriter;

import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

class ActionProviderPopupMenuFeatureTest {

  @Test
  void writesTheTableViewsActionsAsAPopupMenu() throws Exception {
    WebTestSupport.page("pmenu", (req, resp) -> {
      // A one-by-one model is enough to get actions written.
      TableView tv = new TableView(new DefaultTableModel(1, 1), null, null);
      tv.setId("t1");
      tv.setActionProvider(new HttpActionProvider());
      StringWriter out = new StringWriter();
      new ActionProviderPopupMenuFeature(tv, "T").write(req, out);
      resp.getWriter().print(out);
    });
    String html = get("/tbeans/test/pmenu", null).getContent();
    assertTrue(html.contains("<div id=\"t1_pmenu\" class=\"popupMenu\""));
    assertTrue(html.contains("sas_PopupMenu_attach('t1', 'oncontextmenu', 't1_pmenu');"));
    assertTrue(html.contains("<a class=\"popupMenuItem\" href=\"#\""), html);
  }

  @Test
  void menuBarWritesTheActionsAsLinksWhenVisible() throws Exception {
    WebTestSupport.page("mbar", (req, resp) -> {
      DefaultTableModel model = new DefaultTableModel(1, 1);
      TableViewComposite tvc = new TableViewComposite(model);
      HttpActionProvider ap = new HttpActionProvider();
      tvc.setActionProvider(ap);
      tvc.flushActionProvider();
      BaseTransformation mb = (BaseTransformation) tvc.getComponent("TABLEVIEW_MENUBAR");
      mb.setRequest(req);
      String hidden = mb.toString();
      mb.setVisible(true);
      String links = mb.toString();
      // The lazy .*? takes the first CMDID in the links, which belongs to the Format item.
      String cmdId = links.replaceAll("(?s).*?CMDID=(\\w+).*", "$1");
      // The Format selector reads the model from the menu bar's command.
      boolean sameModel = ap.getAction(cmdId).getCommand().getAttribute("model") == model;
      // The four results share one response, joined by "|". The split below has a limit of 4, so
      // any "|" inside the links stays in the last part.
      resp.getWriter().print(hidden + "|" + sameModel + "|" + tvc.getId() + "|" + links);
    });
    String[] parts = get("/tbeans/test/mbar", null).getContent().split("\\|", 4);
    assertEquals("", parts[0]);
    assertEquals("true", parts[1]);
    // Drops the model check, leaving the hidden text, the composite id and the links; the id fills
    // in the expected "_mb" div id.
    parts = new String[] {parts[0], parts[2], parts[3]};
    assertTrue(parts[2].matches("(?s).*<div id=\"" + parts[1] + "_mb\" class=\"menuBar\"><a class=\"menuBarItem\" href=\"#\" title=\"Choose[^\"]*\" onclick=\"SelectorMenuBar_openExternalSelector\\(&quot;/tbeans/SelectorServlet\\?selectorKey=FORMAT_SELECTOR&amp;.*>Format</a><a .*>Filter and Rank</a></div>.*"), parts[2]);
  }
}
