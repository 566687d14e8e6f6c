package com.ralnoro.storage.jdbc.export;


/** SKELETON */
public class RelationalExcelXMLExporter implements ExportExcelXMLInterface {
  public RelationalExcelXMLExporter() { throw new UnsupportedOperationException(); }
  public void setColumnCount(int columnCount) { throw new UnsupportedOperationException(); }
  public void setRowCount(int rowCount) { throw new UnsupportedOperationException(); }
}
