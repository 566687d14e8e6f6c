package com.ralnoro.storage.jdbc.export;


/** SKELETON */
public interface ExportExcelXMLInterface {
  void setColumnCount(int columnCount);
  void setRowCount(int rowCount);
}
