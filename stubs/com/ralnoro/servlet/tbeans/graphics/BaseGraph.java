/* Stand-in for the chart renderer: a chart is written as a plain HTML table of its model's rows. */
package com.ralnoro.servlet.tbeans.graphics;

import com.ralnoro.graphics.components.BaseTableDataModel;
import com.ralnoro.servlet.tbeans.BaseActionTransformation;
import com.ralnoro.servlet.tbeans.graphics.html.HtmlGraphUtil;
import com.ralnoro.servlet.util.BaseUtil;
import com.ralnoro.util.Util;

import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.table.TableModel;

/** Base of the charts: writes the rows of its data model inside an element with its id. */
public abstract class BaseGraph extends BaseActionTransformation {

  private BaseTableDataModel dataModel;

  /** Gives the chart a new id. */
  protected BaseGraph() {
    setId(Util.getName("graph"));
  }

  /** Returns the chart's data model. */
  public BaseTableDataModel getDataModel() {
    return dataModel;
  }

  /** Sets the chart's data model; the typed setters of the charts call this. */
  protected void setGraphDataModel(BaseTableDataModel dataModel) {
    this.dataModel = dataModel;
  }

  /** Returns the id of the element that stands for the chart's image map. */
  public String getImageMapInfo() {
    return getId() + "_map";
  }

  /** The plain table draws no subgroups, so this changes nothing. */
  public void setSubgroupEnabled(boolean enabled) {
  }

  /** Writes the chart inside its container. */
  public void write(PrintWriter out) throws IOException {
    writeInContainer(out);
  }

  protected void writeContent(PrintWriter out) {
    writeTable(getId(), HtmlGraphUtil.getModel(this), out);
  }

  /** Writes the rows of a table model as a plain table inside an element with the given id. */
  public static void writeTable(String id, TableModel model, PrintWriter out) {
    out.print("<div id=\"" + id + "\"><table id=\"" + id + "_map\">");
    for (int r = 0; model != null && r < model.getRowCount(); r++) {
      out.print("<tr>");
      for (int c = 0; c < model.getColumnCount(); c++) {
        Object value = model.getValueAt(r, c);
        out.print("<td>" + (value == null ? "" : BaseUtil.replaceSpecialCharacters(value.toString(), 4)) + "</td>");
      }
      out.println("</tr>");
    }
    out.println("</table></div>");
  }
}
