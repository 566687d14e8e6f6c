<%@ page contentType="text/html; charset=UTF-8" import="java.io.*, javax.swing.table.DefaultTableModel,
  com.ralnoro.actionprovider.HttpActionProvider, com.ralnoro.servlet.tbeans.features.ActionProviderPopupMenuFeature,
  com.ralnoro.servlet.tbeans.tableview.html.*, com.ralnoro.servlet.tbeans.tableview.html.features.TableDnDFeature,
  com.ralnoro.servlet.util.StreamContent, com.ralnoro.servlet.commands.jdbc.export.*" %><%!
  // Runs an export command as its callers do (its attributes, then execute) into a StreamContent kept in the session for
  // one download: the content type and disposition it sets go to the StreamContent, what it writes (in its charset) to the bytes.
  static String export(BaseRelationalExportCommand cmd, Object model, String key, HttpServletRequest request,
      HttpServletResponse response) throws IOException {
    StreamContent sc = new StreamContent(request, response);
    sc.setContentKey(key);
    cmd.setAttribute("model", model);
    cmd.setAttribute("response", new HttpServletResponseWrapper(response) {
      public void setContentType(String type) {
        sc.setContentType(type);
      }

      public void setHeader(String name, String value) {
        sc.setContentDisposition(value);
      }
    });
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    cmd.execute(new OutputStreamWriter(bytes, Util.CHARSET_FOR_NON_HTML_EXPORT_TO_EXCEL));
    sc.setContentBytes(bytes.toByteArray());
    return sc.getURL();
  }
%><%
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
  pw.println("<p><a href=\"" + export(new ExportToCSVCommand(), tvc.getModel(), "example_csv", request, response)
      + "\">Download the table as CSV</a> <a href=\"" + export(new ExportToExcelXMLCommand(), tvc.getModel(), "example_xml",
      request, response) + "\">or as Excel XML</a></p>");
  pw.flush();
  tvc.cleanUpResources();
%>
</body></html>
