package com.ralnoro.servlet.tbeans.olaptableview.html;

import com.ralnoro.servlet.tbeans.BaseActionTransformation;
import com.ralnoro.servlet.util.BaseUtil;
import com.ralnoro.storage.olap.OLAPDataSetInterface;

import java.io.PrintWriter;
import java.util.List;

/**
 * Writes the cross-table of an OLAP data set as an HTML table: a header row per column level, a
 * row of row level headers, then a row per row tuple. The level headers carry their name in
 * data-header and their axis in data-axis (0 columns, 1 rows), for drag and drop; their id is
 * this id, "_", the axis, "_" and the level.
 */
public class OLAPTableView extends BaseActionTransformation {

  private OLAPDataSetInterface model;

  /** @return the data set */
  public OLAPDataSetInterface getModel() {
    return model;
  }

  /** @param model the data set */
  public void setModel(OLAPDataSetInterface model) {
    this.model = model;
  }

  protected void writeContent(PrintWriter out) {
    if (model == null) {
      return;
    }
    List cl = model.getLevels(0);
    List rl = model.getLevels(1);
    int cols = model.getTupleCount(0);
    int span = Math.max(1, rl.size());
    out.print("<table id=\"" + getId() + "\"" + (getStyleClass() == null ? "" : " class=\"" + getStyleClass() + "\"") + ">"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    for (int l = 0; l < cl.size(); l++) {
      out.print("<tr>"); //$NON-NLS-1$
      header(out, (String) cl.get(l), 0, l, span);
      for (int c = 0; c < cols; c++) {
        cell(out, "th", model.getMember(0, c, l)); //$NON-NLS-1$
      }
      out.print("</tr>"); //$NON-NLS-1$
    }
    out.print("<tr>"); //$NON-NLS-1$
    for (int l = 0; l < rl.size(); l++) {
      header(out, (String) rl.get(l), 1, l, 1);
    }
    out.print("</tr>"); //$NON-NLS-1$
    for (int r = 0; r < model.getTupleCount(1); r++) {
      out.print("<tr>"); //$NON-NLS-1$
      for (int l = 0; l < span; l++) {
        cell(out, "th", l < rl.size() ? model.getMember(1, r, l) : ""); //$NON-NLS-1$ //$NON-NLS-2$
      }
      for (int c = 0; c < cols; c++) {
        Object v = model.getValueAt(r, c);
        cell(out, "td", v == null ? "" : v.toString()); //$NON-NLS-1$ //$NON-NLS-2$
      }
      out.print("</tr>"); //$NON-NLS-1$
    }
    out.println("</table>"); //$NON-NLS-1$
  }

  private void header(PrintWriter out, String name, int axis, int level, int span) {
    String h = BaseUtil.replaceSpecialCharacters(name, 4);
    out.print("<th id=\"" + getId() + "_" + axis + "_" + level + "\" colspan=\"" + span + "\" data-header=\"" + h + "\" data-axis=\"" + axis + "\">" + h + "</th>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
  }

  private static void cell(PrintWriter out, String tag, String text) {
    out.print("<" + tag + ">" + BaseUtil.replaceSpecialCharacters(text, 4) + "</" + tag + ">"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
  }
}
