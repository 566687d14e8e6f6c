package com.ralnoro.servlet.tbeans.dataselectors.html;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.servlet.tbeans.dataselectors.format.html.FormatSelectorPanel;
import com.ralnoro.servlet.tbeans.dataselectors.format.html.RB;
import com.ralnoro.servlet.util.BaseUtil;
import com.ralnoro.servlet.util.ComponentSessionManager;
import com.ralnoro.swing.visuals.dataselectors.format.TableColumnFormatAdapter;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.table.TableModel;

/**
 * Opens the selectors of the data selector actions and answers their requests.
 * <p>
 * A request with selectorKey=FORMAT_SELECTOR writes a page with the format selector panel of the
 * action provider (APNAME) and command (CMDID), for the data item (dataItem, a column of the
 * model of the action's command), and the hidden frame that the panel's form targets. The panel
 * and the format adapter of each data item are kept in the session, so a format applied is
 * shown when the selector opens again. A request with selector=Y, from the panel's form, runs
 * the provider's command and answers the frame with the panel's script commands. Any other
 * selector key is answered with 404.
 */
public class SelectorServlet extends HttpServlet {

  protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
    HttpActionProvider ap = (HttpActionProvider) request.getSession().getAttribute("sasAP_" + request.getParameter("APNAME")); //$NON-NLS-1$ //$NON-NLS-2$
    ComponentSessionManager manager = ComponentSessionManager.getSessionManager(request);
    if ("Y".equals(request.getParameter("selector"))) { //$NON-NLS-1$ //$NON-NLS-2$
      SelectorPanel panel = (SelectorPanel) manager.get(request.getParameter("selectorInstance")); //$NON-NLS-1$
      ap.executeCommand(request, response, panel.getSelectorModel());
      PrintWriter out = startPage(response, null);
      panel.writeRemoteScriptCommands(out);
      out.println("</body></html>"); //$NON-NLS-1$
      return;
    }
    String selectorKey = request.getParameter("selectorKey"); //$NON-NLS-1$
    if (!"FORMAT_SELECTOR".equals(selectorKey)) { //$NON-NLS-1$
      response.setStatus(HttpServletResponse.SC_NOT_FOUND);
      response.setContentType("text/plain; charset=UTF-8"); //$NON-NLS-1$
      response.getWriter().println("No selector panel for the selector key " + selectorKey); //$NON-NLS-1$
      return;
    }
    String cmdId = request.getParameter("CMDID"); //$NON-NLS-1$
    // The id names the panel's script object, so it holds only word characters.
    String id = ("forSel_" + ap.getName() + "_" + cmdId).replaceAll("\\W", "_"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    FormatSelectorPanel panel = (FormatSelectorPanel) manager.get(id);
    if (panel == null) {
      panel = new FormatSelectorPanel(id);
      panel.setActionProvider(ap);
      panel.setCommandId(cmdId);
      manager.put(id, panel);
    }
    TableModel model = (TableModel) ap.getAction(cmdId).getCommand().getAttribute("model"); //$NON-NLS-1$
    int column = findColumn(model, request.getParameter("dataItem")); //$NON-NLS-1$
    Object adapter = manager.get(id + "_" + column); //$NON-NLS-1$
    if (adapter == null) {
      adapter = new TableColumnFormatAdapter(model, column);
      manager.put(id + "_" + column, adapter); //$NON-NLS-1$
    }
    panel.setSelectorModel(adapter);
    panel.setRequest(request);
    panel.setResponse(response);
    PrintWriter out = startPage(response, request.getParameter("title")); //$NON-NLS-1$
    panel.write(out);
    out.println("<input type=\"button\" value=\"" //$NON-NLS-1$
        + BaseUtil.replaceSpecialCharacters(RB.getStringResource("SelectorServlet.", "apply.txt", request.getLocale()), 4) //$NON-NLS-1$ //$NON-NLS-2$
        + "\" onclick=\"" + id + ".apply('" + panel.getFormObject().getName() + "', '" + ap.getParameterPrefix() + "');\">"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    out.println("<iframe name=\"" + panel.getIframeName() + "\" style=\"display:none\"></iframe>"); //$NON-NLS-1$ //$NON-NLS-2$
    out.println("</body></html>"); //$NON-NLS-1$
  }

  protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
    doGet(request, response);
  }

  /** Returns the index of the column with the data item's name, or -1. */
  private static int findColumn(TableModel model, String dataItem) {
    for (int i = 0; i < model.getColumnCount(); i++) {
      if (model.getColumnName(i).equals(dataItem)) {
        return i;
      }
    }
    return -1;
  }

  private static PrintWriter startPage(HttpServletResponse response, String title) throws IOException {
    response.setContentType("text/html; charset=UTF-8"); //$NON-NLS-1$
    PrintWriter out = response.getWriter();
    out.println("<html><head><title>" + (title == null ? "" : BaseUtil.replaceSpecialCharacters(title, 4)) //$NON-NLS-1$ //$NON-NLS-2$
        + "</title></head><body>"); //$NON-NLS-1$
    return out;
  }
}
