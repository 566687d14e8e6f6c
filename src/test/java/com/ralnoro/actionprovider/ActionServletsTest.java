/*
 * Runs the action servlets in the in-process web application. A test page builds an action's URL
 * inside a real request, and the test then requests that URL in the page's session.
 * PlainStrategy's command copies the filter's "model" into an X-Ran header, so each test can see
 * that the command ran.
 */
package com.ralnoro.actionprovider;

import static com.ralnoro.WebTestSupport.get;
import static com.ralnoro.WebTestSupport.sessionCookie;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.WebTestSupport;
import com.ralnoro.actionprovider.strategies.dataselector.BaseDataSelectorStrategy;
import com.ralnoro.commands.BaseCommand;
import com.ralnoro.servlet.tbeans.BaseActionTransformation;
import com.ralnoro.servlet.tbeans.BaseCompositeTransformation2;
import com.ralnoro.servlet.util.ComponentSessionManager;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.PrintWriter;
import java.util.List;
import java.util.Locale;

import org.eclipse.jetty.http.HttpTester;
import org.junit.jupiter.api.Test;

class ActionServletsTest {

  /** A plain action; its command sets header X-Ran to its "model". */
  static class PlainStrategy extends BaseDataSelectorStrategy {
    protected BaseAction newAction() {
      return new HttpAction();
    }

    /**
     * The command reads the response and the filter's "model" from its attributes when it runs;
     * the header is the only sign the tests have that it ran.
     */
    protected void initializeActionAttributes(BaseAction action, String area, Locale locale) {
      action.setCommand(new BaseCommand() {
        public void execute(Object o) {
          ((HttpServletResponse) getAttribute("response")).setHeader("X-Ran", (String) getAttribute("model"));
        }
      });
    }
  }

  /**
   * Returns the URL of the first action built for a POPMENU_AREA filter whose model is "m". With a
   * null proxy this is a servlet URL; with a composite it is a javascript call, as the tests below
   * expect.
   */
  static String actionURL(HttpServletRequest req, BaseCompositeTransformation2 proxy) throws Exception {
    BaseActionTransformation viewer = new BaseActionTransformation() {};
    viewer.setRequest(req);
    viewer.setPartialRefreshProxy(proxy);
    HttpActionProvider ap = new HttpActionProvider();
    ap.setStrategies(List.of(new PlainStrategy()));
    ActionSupportFilter filter = new ActionSupportFilter("T", "POPMENU_AREA", viewer);
    filter.setAttribute("model", "m");
    return (String) ((BaseAction) ap.getActions(filter).getActions().get(0)).getValue("URL");
  }

  @Test
  void commandExecutionServletRunsTheCommandAndForwardsBack() throws Exception {
    // One page serves both requests: without CMDID it prints the action's URL, and when the
    // servlet forwards back to it with CMDID it prints "back".
    WebTestSupport.page("ces", (req, resp) -> resp.getWriter().print(req.getParameter("CMDID") == null ? actionURL(req, null) : "back"));
    HttpTester.Response page = get("/tbeans/test/ces", null);
    String url = page.getContent();
    assertTrue(url.matches("/tbeans/CommandExecutionServlet\\?APNAME=ap\\d+&CMDID=cmd\\d+&_referringURI=%2Ftbeans%2Ftest%2Fces"), url);
    // Replays the URL in the page's session by sending its cookie.
    HttpTester.Response r = get(url, sessionCookie(page));
    assertEquals("back", r.getContent());
    assertEquals("m", r.get("X-Ran"));
    // A referring URI inside WEB-INF still runs the command but gives an empty 200 reply, not the
    // file.
    r = get(url.replaceAll("_referringURI=.*", "_referringURI=/tbeans/WEB-INF/web.xml"), sessionCookie(page));
    assertEquals(200, r.getStatus());
    assertEquals("", r.getContent());
    assertEquals("m", r.get("X-Ran"));
  }

  @Test
  void partialRefreshActionSendsTheRefreshedViewer() throws Exception {
    WebTestSupport.page("pr", (req, resp) -> {
      BaseCompositeTransformation2 c = new BaseCompositeTransformation2() {
        protected void writeContent(PrintWriter out) {
          out.print("refreshed");
        }
      };
      // With "_container" appended, the id "pc" becomes the containerId of the refreshed part in
      // the reply.
      c.setId("pc");
      c.setPartialRefreshActionsEnabled(true);
      ComponentSessionManager.getSessionManager(req).put("pc", c);
      resp.getWriter().print(actionURL(req, c));
    });
    HttpTester.Response page = get("/tbeans/test/pr", null);
    String js = page.getContent();
    assertTrue(js.startsWith("javascript: void(sas.ajax.doAction('/tbeans/AJAXController?APNAME=ap"), js);
    // The AJAX URL is the text between the first and last single quote of the call.
    HttpTester.Response r = get(js.substring(js.indexOf('\'') + 1, js.lastIndexOf('\'')), sessionCookie(page));
    assertEquals("m", r.get("X-Ran"));
    assertEquals("{\"attributes\":{},\"parts\":[{\"content\":\"refreshed\",\"containerId\":\"pc_container\"}]}", r.getContent());
  }

  @Test
  void controllerCallsOnlyStaticServletInvocationMethods() throws Exception {
    String c = "/tbeans/AJAXController?CLASS_PARAMETER=";
    // No class gives 400; an unknown class, System.exit and the servlet's service method each give
    // 404.
    assertEquals(400, get("/tbeans/AJAXController", null).getStatus());
    assertEquals(404, get(c + "no.Such", null).getStatus());
    assertEquals(404, get(c + "java.lang.System&METHOD_PARAMETER=exit", null).getStatus());
    assertEquals(404, get(c + CommandExecutionServlet.class.getName() + "&METHOD_PARAMETER=service", null).getStatus());
  }
}
