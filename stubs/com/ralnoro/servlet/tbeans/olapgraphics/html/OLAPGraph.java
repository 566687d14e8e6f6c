/* Stand-in for the chart renderer: an OLAP chart is written as a plain HTML table of its data set's cells. */
package com.ralnoro.servlet.tbeans.olapgraphics.html;

import com.ralnoro.servlet.tbeans.BaseTransformation2;
import com.ralnoro.servlet.tbeans.graphics.BaseGraph;
import com.ralnoro.storage.olap.OLAPDataSetInterface;
import com.ralnoro.util.Util;

import java.io.PrintWriter;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/** Base of the OLAP charts: writes the cells of its OLAP data set inside an element with its id. */
public abstract class OLAPGraph extends BaseTransformation2 {

  private OLAPDataSetInterface model;

  /** Gives the chart a new id. */
  protected OLAPGraph() {
    setId(Util.getName("olapgraph"));
  }

  /** Returns the chart's OLAP data set. */
  public OLAPDataSetInterface getModel() {
    return model;
  }

  /** Sets the chart's OLAP data set. */
  public void setModel(OLAPDataSetInterface model) {
    this.model = model;
  }

  /** Returns one row per row tuple, its members then its cells, or null without a data set. */
  public TableModel getDataModel() {
    final OLAPDataSetInterface set = model;
    if (set == null) {
      return null;
    }
    final int levels = set.getLevels(1).size();
    return new AbstractTableModel() {
      public int getRowCount() {
        return set.getTupleCount(1);
      }

      public int getColumnCount() {
        return levels + set.getTupleCount(0);
      }

      public Object getValueAt(int row, int column) {
        return column < levels ? set.getMember(1, row, column) : set.getValueAt(row, column - levels);
      }
    };
  }

  /** Returns the id of the element that stands for the chart's image map. */
  public String getImageMapInfo() {
    return getId() + "_map";
  }

  /** The plain table draws no subgroups, so this changes nothing. */
  public void setSubgroupEnabled(boolean enabled) {
  }

  protected void writeContent(PrintWriter out) {
    BaseGraph.writeTable(getId(), getDataModel(), out);
  }
}
