package com.ralnoro.servlet.commands.jdbc.export;

import com.ralnoro.servlet.util.BaseUtil;
import com.ralnoro.storage.jdbc.export.ExportExcelXMLInterface;
import com.ralnoro.storage.jdbc.export.RelationalExcelXMLExporter;
import com.ralnoro.storage.jdbc.export.RelationalTableModelExporter;
import com.ralnoro.table.TrueRowCountCalculatedInterface;
import com.ralnoro.util.UncheckedException;

import jakarta.servlet.ServletResponse;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.Writer;
import java.util.Locale;

import javax.swing.table.TableModel;

/**
 * The export to Excel XML command exports data from a single table. This command can take the
 * following attributes; those not set get defaults.
 */
public class ExportToExcelXMLCommand extends BaseRelationalExportCommand {
    /** {@inheritDoc} */
    @Override
    public void execute(Object o, int startRow, int nRows, boolean isRawData) {
        execute(o, startRow, nRows, isRawData, null, null, null);
    }

    @Override
    public void execute(Object o, int startRow, int nRows, boolean isRawData, int[] columns, String[] headers,
            String[] footers) {
        String charset = null;
        Locale locale = (Locale) getAttribute("locale");
        // Read even when o is a Writer, because headers are always set on it. The "response"
        // attribute must be present.
        response = (HttpServletResponse) getAttribute("response");
        charset = (String) getAttribute("charset"); //$NON-NLS-1$

        String contentType = (String) getAttribute("content_type");
        String contentDisposition = (String) getAttribute("content_disposition");

        // Set charset
        if (charset == null) {
            charset = Util.CHARSET_FOR_NON_HTML_EXPORT_TO_EXCEL;
        }

        // Set content type
        if (contentType == null) {
            contentType = com.ralnoro.commands.export.Util.DEFAULT_EXCEL_XML_CONTENT_TYPE;
        }

        // Set content disposition
        if (contentDisposition == null) {
            contentDisposition = com.ralnoro.commands.export.Util.getDefaultContentDisposition("XML");
        }

        // Set attributes on response
        response.setContentType(new StringBuffer(contentType).append("; charset=").append(charset).toString()); //$NON-NLS-1$
        response.setHeader("Content-disposition", contentDisposition); //$NON-NLS-1$

        // The "model" attribute must be a TableModel. Unlike the CSV export, offline result sets
        // are not replaced here.
        TableModel model = (TableModel) getAttribute("model");

        // If model can calculate true row count, set it to true to get correct number of rows.
        boolean trueRowCalculated = false;
        // Only a full export (nRows == -1) forces true row counting. The previous setting is
        // restored after writing.
        if ((model instanceof TrueRowCountCalculatedInterface) && (nRows == -1)) {
            trueRowCalculated = ((TrueRowCountCalculatedInterface) model).isTrueRowCountCalculated();
            ((TrueRowCountCalculatedInterface) model).setTrueRowCountCalculated(true);
        }

        boolean closeWriterNeeded = false;
        // Get write destination to which exported data will be written
        Writer writer = null;
        // The first argument may be a Writer or a ServletResponse
        if (o instanceof Writer) {
            writer = (Writer) o;
            // Only a caller-supplied Writer is closed. Response writers are flushed only.
            closeWriterNeeded = true;
        } else if (o instanceof ServletResponse) {
            writer = BaseUtil.createOutputStreamWriter((ServletResponse) o);
        } else {
            writer = BaseUtil.createOutputStreamWriter(response);
        }
        // Write reversed Excel BOM so Excel can detect the file encoding
        int reversedExcelUnicodeBOM = Util.REVERSED_BOM_FOR_NON_HTML_EXPORT_TO_EXCEL;
        try {
            // A failed BOM write is ignored, and the XML body is still written.
            writer.write(reversedExcelUnicodeBOM);
        } catch (IOException e) {
            // Ignore if we failed to write BOM
        }

        ExportExcelXMLInterface xmlExporter = new RelationalExcelXMLExporter();
        // The exporter needs the table size before any rows are written.
        xmlExporter.setColumnCount(model.getColumnCount());
        int headersFootersRowCount = 0;
        if (headers != null) {
            headersFootersRowCount += headers.length;
        }
        if (footers != null) {
            headersFootersRowCount += footers.length;
        }
        // Header and footer rows are included. For 100 model rows, 2 headers and 1 footer this
        // gives 103. The count uses the whole model, not startRow or nRows.
        xmlExporter.setRowCount(model.getRowCount() + headersFootersRowCount);

        try {
            RelationalTableModelExporter.writeToStream(model, writer, xmlExporter, startRow, nRows, isRawData, locale,
                    columns, headers, footers);

            // Flush and close stream after exporting all data
            try {
                writer.flush();
                if (closeWriterNeeded) {
                    writer.close();
                }
            } catch (Exception e) {
                // Flush or close failures surface unchecked. The row-count setting is still
                // restored below.
                throw new UncheckedException(e, null);
            }
        } finally {
            // Return to the mode specified by model
            if ((model instanceof TrueRowCountCalculatedInterface) && (nRows == -1)) {
                ((TrueRowCountCalculatedInterface) model).setTrueRowCountCalculated(trueRowCalculated);
            }
        }
    }

}
