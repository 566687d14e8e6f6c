/*
 * Tests the HTML chart composites. A bar chart composite must write one table row per data row
 * inside its chart element, and show its menu bar and title only once they are made visible. A pie
 * chart composite must pass a replaced data model on to its chart, its relational menu bar and the
 * model attribute its popup menu's action filter sees. The write helper cuts the chart's own
 * element out of the page, so row checks can't match text elsewhere.
 */
package com.ralnoro.servlet.tbeans.graphics.html;

import static org.junit.jupiter.api.Assertions.*;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.graphics.components.barchart.BarChartTableDataModel;
import com.ralnoro.graphics.components.piechart.PieChartTableDataModel;
import com.ralnoro.servlet.tbeans.dataselectors.html.RelationalMenuBar;
import com.ralnoro.servlet.tbeans.features.ActionProviderPopupMenuFeature;
import com.ralnoro.servlet.tbeans.graphics.BaseGraph;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

class GraphCompositeTest {

  static DefaultTableModel model(Object[][] rows) {
    return new DefaultTableModel(rows, new Object[] {"Region", "Sales"});
  }

  /** Writes the composite and returns the part of the page inside its chart's element. */
  static String[] write(GraphComposite composite) throws IOException {
    StringWriter sw = new StringWriter();
    composite.write(new PrintWriter(sw, true));
    String page = sw.toString();
    // The chart is found under the fixed component name GRAPH_CHART and its element by id. Equal
    // first and last positions mean the tag occurs at most once; when the tag is absent, both are
    // -1 and substring then throws.
    String tag = "<div id=\"" + composite.getComponent("GRAPH_CHART").getId() + "\">";
    int start = page.indexOf(tag);
    assertEquals(start, page.lastIndexOf(tag));
    // Index 0 holds the whole page and index 1 runs from the opening tag to the first closing div
    // after it. The slice therefore assumes the chart element holds no nested div.
    return new String[] {page, page.substring(start, page.indexOf("</div>", start))};
  }

  @Test
  void barChartCompositeWritesRowsMenuBarAndVisibleLabels() throws IOException {
    BarChartComposite composite = new BarChartComposite(new BarChartTableDataModel(
        model(new Object[][] {{"East", 10}, {"West", 20}, {"North", 30}})));
    ((BaseGraph) composite.getComponent("GRAPH_CHART")).setActionProvider(new HttpActionProvider());
    // Only the menu bar is turned on here, so the title and footer texts must stay out of the page
    // until their own components are made visible.
    composite.getComponent("GRAPH_MENUBAR").setVisible(true);
    String[] page = write(composite);
    assertTrue(page[1].contains("<tr><td>East</td><td>10</td></tr>\n<tr><td>West</td><td>20</td></tr>\n"
        + "<tr><td>North</td><td>30</td></tr>"));
    assertTrue(page[0].contains("<div id=\"" + composite.getId() + "_mb\""));
    assertFalse(page[0].contains("GRAPH TITLE"));
    assertFalse(page[0].contains("GRAPH FOOTER"));

    composite.getComponent("GRAPH_TITLE").setVisible(true);
    page = write(composite);
    assertTrue(page[0].contains("<span id=\"" + composite.getId() + "_title\">GRAPH TITLE</span>"));
    assertFalse(page[0].contains("GRAPH FOOTER"));
  }

  @Test
  void newDataModelReachesChartMenuBarAndPopup() throws IOException {
    PieChartComposite composite = new PieChartComposite(new PieChartTableDataModel(model(new Object[][] {{"East", 10}})));
    DefaultTableModel second = model(new Object[][] {{"West", 20}});
    composite.setDataModel(new PieChartTableDataModel(second));
    String chart = write(composite)[1];
    assertTrue(chart.contains("<tr><td>West</td><td>20</td></tr>"));
    assertFalse(chart.contains("East"));
    // The menu bar must hold the very table model wrapped by the new data model, not the one from
    // the constructor.
    assertSame(second, ((RelationalMenuBar) composite.getComponent("GRAPH_MENUBAR")).getModel());

    // A one-element array lets the anonymous provider hand the filter's model attribute back to
    // the test, since a captured local must be effectively final.
    Object[] model = new Object[1];
    PieChart pie = (PieChart) composite.getComponent("GRAPH_CHART");
    pie.setActionProvider(new HttpActionProvider() {
      public ActionList getActions(ActionSupportFilter filter) {
        model[0] = filter.getAttribute("model");
        return super.getActions(filter);
      }
    });
    // Building the popup asks the chart's action provider for actions, which records the model
    // attribute of the filter it is given.
    new ActionProviderPopupMenuFeature(pie, "GRAPH_RELATIONAL_POPUP_SUPPORT").buildPopupMenu();
    assertSame(second, model[0]);
  }
}
