<%@ page contentType="text/html; charset=UTF-8" import="java.io.PrintWriter, java.io.StringWriter, javax.swing.table.DefaultTableModel,
  com.ralnoro.actionprovider.HttpActionProvider, com.ralnoro.servlet.tbeans.features.ActionProviderPopupMenuFeature,
  com.ralnoro.servlet.tbeans.tableview.html.*, com.ralnoro.servlet.tbeans.tableview.html.features.TableDnDFeature,
  com.ralnoro.servlet.util.StreamContent, com.ralnoro.storage.jdbc.export.*" %><%
  // The composite lives in the session: the selector, the menu's commands and the drop handler find it there.
  TableViewComposite tvc = (TableViewComposite) session.getAttribute("example");
  if (tvc == null) {
    Object[][] rows = {{"North", "Chairs", 120, 2400.5}, {"North", "Desks", 35, 5250.0}, {"South", "Chairs", 80, 1600.25},
      {"South", "Lamps", 210, 1890.0}, {"East", "Desks", 18, 2700.0}, {"West", "Lamps", 95, 855.75}};
    tvc = new TableViewComposite(new DefaultTableModel(rows, new Object[] {"Region", "Product", "Units", "Sales"}) {
      public Class getColumnClass(int column) {
        return getValueAt(0, column).getClass();
      }
    });
    HttpActionProvider ap = new HttpActionProvider();
    tvc.setActionProvider(ap);
    tvc.flushActionProvider();
    tvc.setPartialRefreshActionsEnabled(true);
    session.setAttribute("example", tvc);
  }
  TableView tv = (TableView) tvc.getComponent("TABLEVIEW_TABLEDATA");
%><!DOCTYPE html>
<html><head><title>tbeans example</title><link rel="stylesheet" href="tbeans.css"></head>
<body>
<h1>Sales</h1>
<p>Right-click a cell for the table's menu: "Format" opens the format selector for that column,
"Filter and Rank" the filter and rank selector.
Drag a column header onto another one to move the column.</p>
<%
  PrintWriter pw = new PrintWriter(out);
  tvc.setRequest(request);
  tvc.setResponse(response);
  tvc.write(pw);
  new ActionProviderPopupMenuFeature(tv, null).write(request, pw);
  new TableDnDFeature(tv).write(request, pw);
  // The table as CSV, kept in the session for one download through the StreamContentServlet.
  StringWriter csv = new StringWriter();
  RelationalTableModelExporter.writeToStream(tvc.getModel(), csv, new RelationalDelimitedValuesExporter(","), 0, -1, true,
      request.getLocale(), null, null, null);
  StreamContent sc = new StreamContent(request, response);
  sc.setContentKey("example_csv");
  sc.setContentType("text/csv; charset=UTF-8");
  sc.setContentDisposition("attachment; filename=\"sales.csv\"");
  sc.setContentBytes(csv.toString().getBytes("UTF-8"));
  pw.println("<p><a href=\"" + sc.getURL() + "\">Download the table as CSV</a></p>");
  pw.flush();
  tvc.cleanUpResources();
%>
</body></html>
