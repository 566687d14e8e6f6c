package com.ralnoro.storage.jdbc.export;

/**
 * An Excel XML exporter, which needs the size of the table before it writes rows.
 */
public interface ExportExcelXMLInterface {
    /**
     * Sets the number of columns.
     * @param columnCount the number of columns
     */
    void setColumnCount(int columnCount);

    /**
     * Sets the number of rows besides the line of column names.
     * @param rowCount the number of rows
     */
    void setRowCount(int rowCount);
}
