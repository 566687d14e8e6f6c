package com.ralnoro.servlet.tbeans.dataselectors.html;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.commands.BaseCommand;
import com.ralnoro.servlet.tbeans.dataselectors.format.html.FormatSelectorPanel;
import com.ralnoro.servlet.tbeans.tableview.html.TableView;
import com.ralnoro.servlet.util.BaseUtil;
import com.ralnoro.servlet.util.ComponentSessionManager;
import com.ralnoro.swing.visuals.dataselectors.format.TableColumnFormatAdapter;
import com.ralnoro.text.Message;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.table.TableModel;

/**
 * Opens the selectors of the data selector actions and answers their requests.
 * <p>
 * A request with selectorKey=FORMAT_SELECTOR or FILTER_AND_RANK_SELECTOR writes a page with the
 * selector panel of the action provider (APNAME) and command (CMDID), for the data item
 * (dataItem, a column of the model of the action's command), and the hidden frame that the
 * panel's form targets. The format selector shows the format adapter of the data item, kept by
 * the table view (else in the session), so a format applied is shown when the selector opens
 * again; the filter and rank selector shows the table view. A request with selector=Y, from the
 * panel's form, runs the provider's command and answers the frame with the panel's script
 * commands; after an apply or a remove, the page that opened the selector is reloaded. Any other
 * selector key, a request with no data item, or one that names no column, is answered with 404.
 */
public class SelectorServlet extends HttpServlet {

  static final String RB_KEY = "SelectorServlet."; //$NON-NLS-1$

  protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
    HttpActionProvider ap = (HttpActionProvider) request.getSession().getAttribute("sasAP_" + request.getParameter("APNAME")); //$NON-NLS-1$ //$NON-NLS-2$
    ComponentSessionManager manager = ComponentSessionManager.getSessionManager(request);
    if ("Y".equals(request.getParameter("selector"))) { //$NON-NLS-1$ //$NON-NLS-2$
      SelectorPanel panel = (SelectorPanel) manager.get(request.getParameter("selectorInstance")); //$NON-NLS-1$
      String action = request.getParameter(ap.getParameterPrefix() + "action"); //$NON-NLS-1$
      ap.executeCommand(request, response, panel.getSelectorModel());
      PrintWriter out = startPage(response, null);
      panel.writeRemoteScriptCommands(out);
      if ("apply".equals(action) || "remove".equals(action)) { //$NON-NLS-1$ //$NON-NLS-2$
        out.println("<script>if (top.opener) top.opener.location.reload();</script>"); //$NON-NLS-1$
      }
      out.println("</body></html>"); //$NON-NLS-1$
      return;
    }
    String selectorKey = request.getParameter("selectorKey"); //$NON-NLS-1$
    String cmdId = request.getParameter("CMDID"); //$NON-NLS-1$
    boolean format = "FORMAT_SELECTOR".equals(selectorKey); //$NON-NLS-1$
    BaseCommand command = format || "FILTER_AND_RANK_SELECTOR".equals(selectorKey) ? ap.getAction(cmdId).getCommand() : null; //$NON-NLS-1$
    // The filter and rank selector works on a table view.
    Object viewer = command == null ? null : command.getAttribute("viewerComponent"); //$NON-NLS-1$
    if (command == null || !format && !(viewer instanceof TableView)) {
      notFound(response, Message.format(RB.getStringResource(RB_KEY, "noSelector.fmt.txt", request.getLocale()), selectorKey)); //$NON-NLS-1$
      return;
    }
    TableModel model = (TableModel) command.getAttribute("model"); //$NON-NLS-1$
    int column = findColumn(model, request.getParameter("dataItem")); //$NON-NLS-1$
    if (column < 0) {
      notFound(response, RB.getStringResource(RB_KEY, "noDataItem.txt", request.getLocale())); //$NON-NLS-1$
      return;
    }
    // The id names the panel's script object, so it holds only word characters.
    String id = ((format ? "forSel_" : "frSel_") + ap.getName() + "_" + cmdId).replaceAll("\\W", "_"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    SelectorPanel panel = (SelectorPanel) manager.get(id);
    if (panel == null) {
      panel = format ? new FormatSelectorPanel(id) : new FilterAndRankSelectorPanel(id);
      panel.setActionProvider(ap);
      panel.setCommandId(cmdId);
      manager.put(id, panel);
    }
    Object selectorModel = viewer;
    if (format) {
      selectorModel = viewer instanceof TableView ? ((TableView) viewer).getFormatAdapter(column) : manager.get(id + "_" + column); //$NON-NLS-1$
      if (selectorModel == null) {
        selectorModel = new TableColumnFormatAdapter(model, column);
        manager.put(id + "_" + column, selectorModel); //$NON-NLS-1$
      }
    }
    panel.setSelectorModel(selectorModel);
    panel.setRequest(request);
    panel.setResponse(response);
    PrintWriter out = startPage(response, request.getParameter("title")); //$NON-NLS-1$
    panel.write(out);
    out.println("<input type=\"button\" value=\"" //$NON-NLS-1$
        + BaseUtil.replaceSpecialCharacters(RB.getStringResource(RB_KEY, "apply.txt", request.getLocale()), 4) //$NON-NLS-1$
        + "\" onclick=\"" + panel.getApplyScript() + "\">"); //$NON-NLS-1$ //$NON-NLS-2$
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

  private static void notFound(HttpServletResponse response, String message) throws IOException {
    response.setStatus(HttpServletResponse.SC_NOT_FOUND);
    response.setContentType("text/plain; charset=UTF-8"); //$NON-NLS-1$
    response.getWriter().println(message);
  }

  private static PrintWriter startPage(HttpServletResponse response, String title) throws IOException {
    response.setContentType("text/html; charset=UTF-8"); //$NON-NLS-1$
    PrintWriter out = response.getWriter();
    out.println("<html><head><title>" + (title == null ? "" : BaseUtil.replaceSpecialCharacters(title, 4)) //$NON-NLS-1$ //$NON-NLS-2$
        + "</title></head><body>"); //$NON-NLS-1$
    return out;
  }
}
