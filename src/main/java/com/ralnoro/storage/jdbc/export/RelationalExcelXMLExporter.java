package com.ralnoro.storage.jdbc.export;

import com.ralnoro.servlet.util.BaseUtil;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes the lines as the rows of a one-sheet Excel XML (SpreadsheetML) workbook: numbers as
 * Number cells, everything else as String cells.
 */
public class RelationalExcelXMLExporter extends RelationalTableModelExporter implements ExportExcelXMLInterface {

    private int columnCount;
    private int rowCount;

    /** Creates the exporter. */
    public RelationalExcelXMLExporter() {
    }

    /** {@inheritDoc} */
    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    /** {@inheritDoc} */
    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    /** Opens the workbook, its worksheet and its table, sized with one row more for the column names. */
    protected void writeStart(Writer writer) throws IOException {
        writer.write("<?xml version=\"1.0\"?>\n<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\"" //$NON-NLS-1$
                + " xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">\n<Worksheet ss:Name=\"Sheet1\">\n" //$NON-NLS-1$
                + "<Table ss:ExpandedColumnCount=\"" + columnCount + "\" ss:ExpandedRowCount=\"" + (rowCount + 1) + "\">\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    /** Writes a Row of cells. */
    protected void writeLine(Writer writer, Object[] cells) throws IOException {
        StringBuffer sb = new StringBuffer("<Row>"); //$NON-NLS-1$
        for (int i = 0; i < cells.length; i++) {
            boolean number = cells[i] instanceof Number;
            String s = cells[i] == null ? "" : cells[i].toString(); //$NON-NLS-1$
            sb.append("<Cell><Data ss:Type=\"").append(number ? "Number" : "String").append("\">") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                    .append(BaseUtil.replaceSpecialCharacters(s, 4)).append("</Data></Cell>"); //$NON-NLS-1$
        }
        writer.write(sb.append("</Row>\n").toString()); //$NON-NLS-1$
    }

    /** Closes the table, the worksheet and the workbook. */
    protected void writeEnd(Writer writer) throws IOException {
        writer.write("</Table>\n</Worksheet>\n</Workbook>\n"); //$NON-NLS-1$
    }
}
