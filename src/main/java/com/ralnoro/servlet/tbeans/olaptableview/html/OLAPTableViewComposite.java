package com.ralnoro.servlet.tbeans.olaptableview.html;

import com.ralnoro.servlet.tbeans.BaseTransformation2;
import com.ralnoro.servlet.tbeans.features.DnDFeature;
import com.ralnoro.servlet.tbeans.features.dnd.ZoneElement;
import com.ralnoro.servlet.tbeans.features.dnd.ZoneInfo;
import com.ralnoro.servlet.util.ComponentSessionManager;
import com.ralnoro.servlet.util.JavaScriptIncludeHandler;
import com.ralnoro.storage.olap.OLAPDataSetInterface;
import com.ralnoro.util.Util;

import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.List;

/**
 * Holds an OLAP table (id: this id plus "_otv") in its container element. Written for a request,
 * it keeps itself in the session under its id, where the OLAP drag and drop action finds it, and
 * writes the drag and drop configuration of the table's level headers and of a hidden REMOVE target.
 */
public class OLAPTableViewComposite extends BaseTransformation2 {

  static final String RB_KEY = "OLAPTableViewComposite."; //$NON-NLS-1$

  private final OLAPTableView table = new OLAPTableView();

  private final DnDFeature dnd = new DnDFeature() {
    {
      createZones(new String[] {"Headers"}); //$NON-NLS-1$
      setDropHandler("sas_DnD_OLAPTable_handleDrop"); //$NON-NLS-1$
    }

    public void write(HttpServletRequest request, Writer out, String id) throws IOException {
      ZoneInfo zone = getZoneInfo("Headers"); //$NON-NLS-1$
      for (int a = 0; a < 2; a++) {
        List levels = getModel().getLevels(a);
        for (int l = 0; l < levels.size(); l++) {
          ZoneElement ze = new ZoneElement(id + "_" + a + "_" + l, (String) levels.get(l), calculateOrientation(a == 1)); //$NON-NLS-1$ //$NON-NLS-2$
          ze.addProperty("axis", String.valueOf(a)); //$NON-NLS-1$
          zone.addElement(ze);
        }
      }
      addHidden(zone, id + "_remove", "REMOVE", RB.getStringResource(RB_KEY, "remove.txt", getLocale()), null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      super.write(request, out, id);
    }
  };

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

  /** @return the data set shown */
  public OLAPDataSetInterface getModel() {
    return table.getModel();
  }

  /** @param model the data set shown */
  public void setModel(OLAPDataSetInterface model) {
    table.setModel(model);
  }

  protected void writeContent(PrintWriter out) throws IOException {
    table.setRequest(getRequest());
    table.setResponse(getResponse());
    table.write(out);
    if (getRequest() != null) {
      ComponentSessionManager.getSessionManager(getRequest()).put(getId(), this);
      out.print("<div id=\"" + table.getId() + "_remove\" hidden></div>"); //$NON-NLS-1$ //$NON-NLS-2$
      JavaScriptIncludeHandler.writeIncludes(out, "AJAX", getRequest()); //$NON-NLS-1$
      dnd.write(getRequest(), out, table.getId());
    }
  }
}
