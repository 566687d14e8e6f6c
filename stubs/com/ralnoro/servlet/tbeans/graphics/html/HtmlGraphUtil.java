/* Stand-in for the chart renderer: helpers over the charts. */
package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.BaseTableDataModel;
import com.ralnoro.servlet.tbeans.graphics.BaseGraph;

import javax.swing.table.TableModel;

/** Helpers over the charts. */
public class HtmlGraphUtil {

  /** Returns the table model behind the chart's data model, or null when it has none. */
  public static TableModel getModel(BaseGraph graph) {
    BaseTableDataModel dataModel = graph.getDataModel();
    return dataModel == null ? null : dataModel.getModel();
  }
}
