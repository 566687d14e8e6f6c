package com.ralnoro.servlet.tbeans.olaptableview.html;

import com.ralnoro.servlet.tbeans.BaseTransformation2;
import com.ralnoro.servlet.util.ComponentSessionManager;
import com.ralnoro.storage.olap.OLAPDataSetInterface;
import com.ralnoro.util.Util;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * Holds an OLAP table (id: this id plus "_otv") in its container element. Written for a request,
 * it keeps itself in the session under its id, where the OLAP drag and drop action finds it.
 */
public class OLAPTableViewComposite extends BaseTransformation2 {

  private final OLAPTableView table = new OLAPTableView();

  /**
   * @param model the data set shown
   */
  public OLAPTableViewComposite(OLAPDataSetInterface model) {
    setId(Util.getName("otvc")); //$NON-NLS-1$
    table.setModel(model);
  }

  /** Sets the id, and the table's id to it plus "_otv". */
  public void setId(String id) {
    super.setId(id);
    table.setId(id + "_otv"); //$NON-NLS-1$
  }

  /** @return the OLAP table */
  public OLAPTableView getTableView() {
    return table;
  }

  /** @return the data set shown */
  public OLAPDataSetInterface getModel() {
    return table.getModel();
  }

  /** @param model the data set shown */
  public void setModel(OLAPDataSetInterface model) {
    table.setModel(model);
  }

  protected void writeContent(PrintWriter out) throws IOException {
    if (getRequest() != null) {
      ComponentSessionManager.getSessionManager(getRequest()).put(getId(), this);
    }
    table.setRequest(getRequest());
    table.setResponse(getResponse());
    table.write(out);
  }
}
