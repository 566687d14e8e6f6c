package com.ralnoro.servlet.tbeans.itemlistmanager;

import com.ralnoro.servlet.tbeans.BaseCompositeTransformation;
import com.ralnoro.servlet.tbeans.tableview.html.TableView;
import com.ralnoro.servlet.tbeans.tableview.ajax.AJAXPacket;
import com.ralnoro.servlet.util.ComponentSessionManager;
import com.ralnoro.swing.models.ValueItemsToTableModelAdapter;
import com.ralnoro.util.ListFactory;
import com.ralnoro.util.UncheckedException;
import com.ralnoro.util.Util;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.table.TableModel;

/**
 * The base of the components that manage a list of items shown in a table, the component under
 * ITEMLISTMANAGER_TABLE. Written with a request, the component keeps itself in the session under
 * its id, and the requests of its client name it by the ilmId parameter. Such a request may carry
 * the changes the browser made to the list and has not sent yet: ilmRows, the model rows the
 * browser shows, in its order, separated by commas (empty when it shows none).
 */
public abstract class AbstractItemListManager extends BaseCompositeTransformation {

  private static final String TABLE = "ITEMLISTMANAGER_TABLE"; //$NON-NLS-1$

  /**
   * Creates the manager with a generated id and its table, which shows no headers.
   */
  protected AbstractItemListManager() {
    setId(Util.getName("ilm")); //$NON-NLS-1$
    TableView table = new TableView();
    table.setId(getId() + "_table"); //$NON-NLS-1$
    table.setRowHeaderVisible(false);
    table.setColumnHeaderVisible(false);
    setComponent(TABLE, table);
  }

  /**
   * Returns the model of the table.
   * @return the model, or null
   */
  public TableModel getModel() {
    return getTable().getModel();
  }

  /**
   * Sets the model of the table.
   * @param model the model
   */
  public void setModel(TableModel model) {
    getTable().setModel(model);
  }

  private TableView getTable() {
    return (TableView) getComponent(TABLE);
  }

  /**
   * Keeps this component in the session of its request, if it has one.
   * @param out the writer to write to
   * @throws IOException if writing fails
   */
  protected void writeContent(PrintWriter out) throws IOException {
    if (getRequest() != null) {
      ComponentSessionManager.getSessionManager(getRequest()).put(getId(), this);
    }
  }

  /**
   * Returns the manager that a request names by its ilmId parameter.
   * @param request the request
   * @return the manager kept in the session under that id, or null
   */
  protected static AbstractItemListManager getItemListManager(HttpServletRequest request) {
    String id = request.getParameter("ilmId"); //$NON-NLS-1$
    Object ilm = id == null ? null : ComponentSessionManager.getSessionManager(request).get(id);
    return ilm instanceof AbstractItemListManager ? (AbstractItemListManager) ilm : null;
  }

  /**
   * Applies to the manager's list the changes that the request carries (ilmRows): rows the
   * browser removed are dropped, the others put in the browser's order. Without ilmRows the list
   * is left as it is.
   * @param ilm the manager, whose model is a ValueItemsToTableModelAdapter
   * @param request the request
   */
  protected static void commitUncommittedValues(AbstractItemListManager ilm, HttpServletRequest request) {
    String rows = request.getParameter("ilmRows"); //$NON-NLS-1$
    if (rows == null) {
      return;
    }
    List items = getItems(ilm);
    List committed = ListFactory.newList();
    StringTokenizer st = new StringTokenizer(rows, ","); //$NON-NLS-1$
    while (st.hasMoreTokens()) {
      committed.add(items.get(Integer.parseInt(st.nextToken())));
    }
    items.clear();
    items.addAll(committed);
  }

  /**
   * Adds values at the end of the list of the manager that the request names, and answers with
   * its table refreshed: an AJAXPacket whose part is the table's inner markup, under the name
   * "containerId" with the table's container id as value. The manager then drops the request.
   * @param values the values to add
   * @param request the request
   * @param response the response
   */
  protected static void refresh_AddRow(Object[] values, HttpServletRequest request, HttpServletResponse response) {
    AbstractItemListManager ilm = getItemListManager(request);
    getItems(ilm).addAll(Arrays.asList(values));
    TableView table = ilm.getTable();
    StringWriter sw = new StringWriter();
    try {
      table.writePartialRefresh(request, response, new PrintWriter(sw));
      new AJAXPacket().add(sw.toString(), "containerId", table.getContainerId()).send(response); //$NON-NLS-1$
    } catch (IOException e) {
      throw new UncheckedException(e, null);
    }
    ilm.cleanUpResources();
  }

  private static List getItems(AbstractItemListManager ilm) {
    return ((ValueItemsToTableModelAdapter) ilm.getModel()).getValueItems();
  }
}
