/*
 * Tests the provider that builds selector actions for a popup-menu area, and the adapter that
 * turns an action list into popup menu items. The first test builds the actions twice inside a
 * served page, so that a request and a session exist. It then checks names, selector sizes,
 * generated URLs, that rebuilding keeps command ids, and how a plain HttpAction forms its URL. The
 * second test checks how the adapter collapses separators and what JavaScript each item gets. The
 * static fields carry results out of the page handler to the assertions that run after the
 * request.
 */
package com.ralnoro.actionprovider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.WebTestSupport;
import com.ralnoro.actionprovider.util.dataselector.SelectorActionUtil;
import com.ralnoro.servlet.tbeans.BaseActionTransformation;
import com.ralnoro.servlet.tbeans.menus.model.PopupMenuItem;

import jakarta.servlet.http.HttpServletRequest;

import java.util.List;

import org.junit.jupiter.api.Test;

class HttpActionProviderTest {

  /**
   * One shared provider, so that the page handler and the later assertions see the same instance
   * and the actions it has registered.
   */
  static final HttpActionProvider ap = new HttpActionProvider();
  static ActionList first, second;

  /**
   * Builds a filter for the popup-menu area of a throwaway viewer with id "v". A null request
   * gives the path with no context prefix, and a measure of null or TRUE switches whether Filter
   * and Rank is enabled. The data item "d 1" has a space, so the encoded URL shows "d+1".
   */
  static ActionSupportFilter filter(HttpServletRequest req, Boolean measure) throws Exception {
    BaseActionTransformation viewer = new BaseActionTransformation() {};
    viewer.setId("v");
    viewer.setRequest(req);
    ActionSupportFilter f = new ActionSupportFilter("T", "POPMENU_AREA", viewer);
    f.setAttribute("dataItem", "d 1");
    f.setAttribute(SelectorActionUtil.MEASURE, measure);
    return f;
  }

  @Test
  void getActionsBuildsTheStrategiesSelectorActions() throws Exception {
    // The name must be set before getActions, because it shows up as APNAME=p in the URLs and in
    // the session key sasAP_p.
    ap.setName("p");
    WebTestSupport.page("ap", (req, resp) -> {
      first = ap.getActions(filter(req, null));
      second = ap.getActions(filter(req, Boolean.TRUE));
      resp.getWriter().print(req.getSession().getAttribute("sasAP_p") == ap);
    });
    assertEquals("true", WebTestSupport.get("/tbeans/test/ap", null).getContent());
    SelectorAction format = (SelectorAction) first.getActions().get(0);
    SelectorAction rank = (SelectorAction) first.getActions().get(1);
    assertEquals("Format", format.getValue("Name"));
    assertEquals("Choose how the values of this data item are formatted", format.getValue("ShortDescription"));
    assertEquals("Filter and Rank", rank.getValue("Name"));
    // Format opens at 490 by 350 and Filter and Rank at 361 by 319.
    assertEquals(List.of(490, 350, 361, 319), List.of(format.getSelectorWidth(), format.getSelectorHeight(), rank.getSelectorWidth(), rank.getSelectorHeight()));
    // CMDID is generated, so it is read back and spliced into the expected URL instead of being
    // fixed.
    String cmd = (String) format.getValue("CMDID");
    assertEquals("/tbeans/SelectorServlet?selectorKey=FORMAT_SELECTOR&dataItem=d+1&APNAME=p&CMDID=" + cmd
        + "&title=Choose+how+the+values+of+this+data+item+are+formatted", format.getValue("URL"));
    assertTrue(((String) rank.getValue("URL")).startsWith("/tbeans/SelectorServlet?selectorKey=FILTER_AND_RANK_SELECTOR&viewerId=v&APNAME=p&CMDID="));
    // Rebuilt: same ids; a measure that is not last disables Filter and Rank.
    assertEquals(cmd, ((BaseAction) second.getActions().get(0)).getValue("CMDID"));
    // getAction finds the action by command id and returns the rebuilt action from the second
    // call, not the first one.
    assertSame(second.getActions().get(0), ap.getAction(cmd));
    assertTrue(rank.isEnabled());
    assertFalse(((BaseAction) second.getActions().get(1)).isEnabled());
    // With no request, the URL is relative and has no "/tbeans/" prefix.
    Object url = ((BaseAction) ap.getActions(filter(null, null)).getActions().get(0)).getValue("URL");
    assertTrue(((String) url).startsWith("SelectorServlet?selectorKey=FORMAT_SELECTOR&"));
    // A bare HttpAction builds base?name=value from its attributes. "x" has ENCODE set to false,
    // so its space is kept, and "h" is made invisible, so it is left out: the result is "u?x=a b".
    HttpAction a = new HttpAction();
    a.setURLBase("u");
    a.putValue("x", "a b");
    a.getAttributeDescriptor("x").setSupplementalProperty("ENCODE", Boolean.FALSE);
    a.putValue("h", "1");
    a.getAttributeDescriptor("h").setVisible(false);
    assertEquals("u?x=a b", a.getValue("URL"));
  }

  @Test
  void adapterCollapsesSeparatorsAndBuildsTheSelectorCall() {
    SelectorAction a = new SelectorAction();
    a.putValue("Name", "A");
    a.putValue("URL", "/s?x=1");
    a.setSelectorHeight(300);
    HttpAction b = new HttpAction();
    b.putValue("URL", "javascript:go()");
    ActionList list = new ActionList();
    // One separator leads, two sit together and one trails, so the adapter should give three
    // items: A, one separator, then b.
    for (Object o : new Object[] {ActionList.SEPARATOR, a, ActionList.SEPARATOR, ActionList.SEPARATOR, b, ActionList.SEPARATOR}) {
      list.add(o);
    }
    List m = new ActionListToPopupMenuModelAdapter(list, null);
    assertEquals(3, m.size());
    assertTrue(((PopupMenuItem) m.get(1)).isSeparator());
    assertEquals("A", ((PopupMenuItem) m.get(0)).getText());
    // Only the height (300) is set, so the width in the call is 450. The last argument is the
    // action's id plus "_dropper".
    assertEquals("SelectorMenuBar_openExternalSelector(\"/s?x=1\",\"450\",\"300\",\"opener\",\"false\",\"" + a.getId() + "_dropper\");",
        ((PopupMenuItem) m.get(0)).getJavascript());
    // For a javascript: URL, the prefix is dropped and the rest becomes the item's script.
    assertEquals("go()", ((PopupMenuItem) m.get(2)).getJavascript());
    SelectorAction s = new SelectorAction();
    s.setDefaultURLSuppressed(true);
    s.putValue("URL", "javascript:go()");
    b.setEnabled(false);
    list = new ActionList();
    list.add(s);
    list.add(b);
    m = new ActionListToPopupMenuModelAdapter(list, null);
    assertEquals("javascript:go()", ((PopupMenuItem) m.get(0)).getJavascript());
    PopupMenuItem d = (PopupMenuItem) m.get(1);
    // A disabled action becomes a disabled item with neither a script nor a URL.
    assertTrue(d.isDisabled());
    assertNull(d.getJavascript());
    assertNull(d.getUrl());
  }
}
