/*
 * Tests BeanWrapper.create and createForType. A relational bar chart and an OLAP pie chart must be
 * wrapped in matching wrapper classes that reach their models and report container and image map
 * ids found in the written HTML. A null bean gives null and a non-chart object gives a
 * ClassCastException. Type names choose an OLAP or a relational wrapper.
 */
package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import static org.junit.jupiter.api.Assertions.*;

import com.ralnoro.graphics.components.barchart.BarChartTableDataModel;
import com.ralnoro.servlet.tbeans.graphics.html.BarChart;
import com.ralnoro.servlet.tbeans.olapgraphics.html.OLAPPieChart;
import com.ralnoro.storage.olap.OLAPDataSetInterface;

import java.util.List;

import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

class BeanWrapperTest {

  @Test
  void createWrapsChartsAndReachesTheirModels() {
    DefaultTableModel tm = new DefaultTableModel(new Object[][] {{"East", 10}}, new Object[] {"Region", "Sales"});
    BarChartTableDataModel dm = new BarChartTableDataModel(tm);
    BarChart chart = new BarChart();
    chart.setDataModel(dm);
    BeanWrapper w = BeanWrapper.create(chart);
    assertTrue(w instanceof BarChartWrapper);
    assertSame(tm, w.getModel());
    assertSame(dm, w.getDataModel());
    String html = chart.toString();
    assertTrue(html.startsWith("<div id=\"" + w.getContainerId() + "\">"));
    assertTrue(html.contains("id=\"" + w.getImageMapInfo() + "\"><tr><td>East</td><td>10</td></tr>"));

    // Stub data set with one level, two tuples on axis 1 and one on the other axis, and members
    // East and West by tuple. Each value is 10 times row plus one, so rows 0 and 1 give the 10 and
    // 20 asserted below.
    OLAPDataSetInterface set = new OLAPDataSetInterface() {
      public List getLevels(int axis) { return List.of("Region"); }
      public int getTupleCount(int axis) { return axis == 1 ? 2 : 1; }
      public String getMember(int axis, int tuple, int level) { return tuple == 0 ? "East" : "West"; }
      public Object getValueAt(int row, int column) { return Integer.valueOf(10 * (row + 1)); }
    };
    OLAPPieChart pie = new OLAPPieChart();
    OLAPBeanWrapper ow = (OLAPBeanWrapper) BeanWrapper.create(pie);
    assertTrue(ow instanceof OLAPPieChartWrapper);
    ow.setModel(set);
    assertSame(set, ow.getModel());
    html = ow.getBean().toString();
    assertTrue(html.startsWith("<div id=\"" + ow.getContainerId() + "\">"));
    assertTrue(html.contains("<tr><td>East</td><td>10</td></tr>\n<tr><td>West</td><td>20</td></tr>"));

    assertNull(BeanWrapper.create(null));
    assertThrows(ClassCastException.class, () -> BeanWrapper.create("chart"));
  }

  @Test
  void createForTypeGivesOlapOrRelationalWrapper() {
    // A plain chart name gives the OLAP wrapper, an R prefix gives the relational one, and a name
    // with no wrapper gives null.
    assertTrue(BeanWrapper.createForType("PieChart") instanceof OLAPPieChartWrapper);
    assertTrue(BeanWrapper.createForType("RPieChart") instanceof PieChartWrapper);
    assertNull(BeanWrapper.createForType("OLAPTable"));
  }
}
