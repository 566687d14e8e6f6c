/*
 * Checks the exact HTML of a paged table view. It shows two rows and three columns of a
 * four-column model after column 3 is moved to position 1, with a right- and top-aligned renderer,
 * alternating row styles, a data cell style and escaping of cell text. A second test checks the
 * text written for an empty model with both headers off.
 */
package com.ralnoro.servlet.tbeans.tableview.html;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralnoro.servlet.tbeans.StyleInfo;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

class TableViewTest {

  @Test
  void writesPageOfMovedColumnsWithRenderersAndStyles() throws Exception {
    TableView tv = new TableView();
    tv.setId("t");
    tv.setModel(new DefaultTableModel(new Object[][] {{"a<", 1, 2, 3}, {"b", 4, 5, 6}, {"c", 7, 8, 9}}, new Object[] {"N", "X", "Y", "Z"}));
    tv.setRowPageSize(2);
    tv.setColumnPageSize(3);
    tv.setCellSpacing(3);
    tv.setCellPadding(0);
    DefaultTableCellRenderer right = new DefaultTableCellRenderer();
    right.setHorizontalAlignment(SwingConstants.RIGHT);
    right.setVerticalAlignment(SwingConstants.TOP);
    // As the expected output shows, the renderer set for column 3 aligns the Y cells.
    tv.setCellRenderer(-1, 3, right);
    tv.setCellRenderer(-1, -1, new DefaultTableCellRenderer());
    DefaultTableRowRenderer odd = new DefaultTableRowRenderer();
    odd.setStyleInfo(new StyleInfo("odd"));
    DefaultTableRowRenderer even = new DefaultTableRowRenderer();
    even.setStyleInfo(new StyleInfo("even"));
    // Rows 1 and 2 get the odd and even renderers, whose styles become the class of each tr.
    tv.setRowRenderer(1, -1, 2, odd);
    tv.setRowRenderer(2, -1, 2, even);
    tv.getStyleMap().put("TABLEVIEW_DATA_STYLE", new StyleInfo("cell"));
    // Column numbers count from 1 here: moving column 3, Y, to position 1 gives the order Y, N, X,
    // Z, and the three-column page then shows Y, N and X.
    tv.moveColumn(3, 1);

    StringWriter sw = new StringWriter();
    tv.writePartialRefresh(null, null, new PrintWriter(sw, true));
    String h = " class=\"columnHeader\"";
    assertEquals("<table id=\"t\" class=\"mainTable\" cellspacing=\"3\" cellpadding=\"0\">\n"
        + "<tr><th" + h + "></th><th id=\"t_c1\"" + h + ">Y</th><th id=\"t_c2\"" + h + ">N</th><th id=\"t_c3\"" + h + ">X</th></tr>\n"
        + "<tr class=\"odd\"><th class=\"rowHeader\">1</th><td class=\"cell\" align=\"right\" valign=\"top\"><span>2</span></td>"
        + "<td class=\"cell\"><span>a&lt;</span></td><td class=\"cell\"><span>1</span></td></tr>\n"
        + "<tr class=\"even\"><th class=\"rowHeader\">2</th><td class=\"cell\" align=\"right\" valign=\"top\"><span>5</span></td>"
        + "<td class=\"cell\"><span>b</span></td><td class=\"cell\"><span>4</span></td></tr>\n"
        + "</table>\n", sw.toString());
    // The end column and end row come back counted from 0: three shown columns end at 2, and with
    // row page size 0 all three rows count, ending at 2.
    assertEquals(2, tv.getEndColumn());
    assertEquals(2, tv.getColumnModel().getColumn(0).getModelIndex());
    tv.setRowPageSize(0);
    assertEquals(2, tv.getEndRow());
  }

  @Test
  void writesNoRowsTextInContainerWithHeadersOff() {
    // The No rows text spans both columns. toString wraps the table in an e_container div, which
    // the partial refresh in the other test leaves out.
    TableView tv = new TableView(new DefaultTableModel(0, 2), null, null);
    tv.setId("e");
    tv.setRowHeaderVisible(false);
    tv.setColumnHeaderVisible(false);
    assertEquals("<div id=\"e_container\"><table id=\"e\" class=\"mainTable\">\n"
        + "<tr><td colspan=\"2\" class=\"tableData\">No rows</td></tr>\n</table>\n</div>\n", tv.toString());
  }
}
