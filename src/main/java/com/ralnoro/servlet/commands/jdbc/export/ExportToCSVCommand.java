package com.ralnoro.servlet.commands.jdbc.export;

import com.ralnoro.iquery.dataretrieval.QueryConnectorInterface;
import com.ralnoro.servlet.util.BaseUtil;
import com.ralnoro.storage.iquery.BusinessQueryAdapter;
import com.ralnoro.storage.jdbc.export.RelationalDelimitedValuesExporter;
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
 * The export to CSV command exports data from a single table. This command can take the
 * following attributes; those not set get defaults.
 */
public class ExportToCSVCommand extends BaseRelationalExportCommand {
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
        // Read even when o is a Writer, because the content type and disposition headers are
        // always set on it. The "response" attribute must therefore be present.
        response = (HttpServletResponse) getAttribute("response");
        charset = (String) getAttribute("charset"); //$NON-NLS-1$

        String contentType = (String) getAttribute("content_type");
        String contentDisposition = (String) getAttribute("content_disposition");

        // Set charset
        if (charset == null) {
            // Used when no "charset" attribute is given. It also becomes part of the Content-Type
            // header.
            charset = Util.CHARSET_FOR_NON_HTML_EXPORT_TO_EXCEL;
        }

        // Set content type
        if (contentType == null) {
            contentType = com.ralnoro.commands.export.Util.DEFAULT_CSV_CONTENT_TYPE;
        }

        // Set content disposition
        if (contentDisposition == null) {
            contentDisposition = com.ralnoro.commands.export.Util.getDefaultContentDisposition("CSV");
        }

        // Set attributes on response
        response.setContentType(new StringBuffer(contentType).append("; charset=").append(charset).toString()); //$NON-NLS-1$
        response.setHeader("Content-disposition", contentDisposition); //$NON-NLS-1$

        Object model = getAttribute("model");

        // If offline result sets are enabled on the model, create a new model with them disabled
        // using the "HTMLExport_QueryConnector" attribute
        if ((model instanceof BusinessQueryAdapter) && ((BusinessQueryAdapter) model).isOfflineResultSetsEnabled()) {

            // The copy is built from the adapter's business query. It uses the
            // "HTMLExport_QueryConnector" and "Use_ds" attributes, so set those whenever offline
            // result sets may be on.
            model = Util.createModelWithDisabledOfflineResultSets(((BusinessQueryAdapter) model).getBusinessQuery(),
                    (QueryConnectorInterface) getAttribute("HTMLExport_QueryConnector"), (Boolean) getAttribute("Use_ds"));
        }

        // If model can calculate true row count, set it to true to get correct number of rows.
        boolean trueRowCalculated = false;
        // Only a full export (nRows == -1) forces true row counting. The previous setting is saved
        // here and restored after writing.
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
            // Only a caller-supplied Writer is closed. Writers created over a response are flushed
            // but left open.
            closeWriterNeeded = true;
        } else if (o instanceof ServletResponse) {
            writer = BaseUtil.createOutputStreamWriter((ServletResponse) o);
        } else {
            writer = BaseUtil.createOutputStreamWriter(response);
        }
        // Write reversed Excel BOM so Excel can detect the file encoding
        int reversedExcelUnicodeBOM = Util.REVERSED_BOM_FOR_NON_HTML_EXPORT_TO_EXCEL;
        try {
            // write(int) emits a single character. If it fails, the data export still proceeds
            // without it.
            writer.write(reversedExcelUnicodeBOM);
        } catch (IOException e) {
            // Ignore if we failed to write BOM
        }

        // Columns are separated by commas. Null columns, headers and footers come from the
        // four-argument execute.
        try {
            RelationalTableModelExporter.writeToStream((TableModel) model, writer,
                    new RelationalDelimitedValuesExporter(","), startRow, nRows, isRawData, locale, columns, headers,
                    footers);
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
