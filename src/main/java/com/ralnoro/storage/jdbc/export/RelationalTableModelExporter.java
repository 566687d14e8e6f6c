package com.ralnoro.storage.jdbc.export;

import com.ralnoro.util.UncheckedException;

import java.io.IOException;
import java.io.Writer;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.table.TableModel;

/**
 * Writes the rows of a table model; the exporter subclasses lay out each line.
 */
public abstract class RelationalTableModelExporter {

    /**
     * Writes what comes before the first line. Writes nothing here.
     * @param writer the destination
     * @throws IOException if writing fails
     */
    protected void writeStart(Writer writer) throws IOException {
    }

    /**
     * Writes one line of cells.
     * @param writer the destination
     * @param cells text, numbers, or null for an empty cell
     * @throws IOException if writing fails
     */
    protected abstract void writeLine(Writer writer, Object[] cells) throws IOException;

    /**
     * Writes what comes after the last line. Writes nothing here.
     * @param writer the destination
     * @throws IOException if writing fails
     */
    protected void writeEnd(Writer writer) throws IOException {
    }

    /**
     * Writes the header lines, a line of column names, the rows and the footer lines.
     * @param model the table model
     * @param writer the destination, left open
     * @param exporter a RelationalTableModelExporter
     * @param startRow the first row written
     * @param nRows the number of rows written, or -1 for all from startRow
     * @param isRawData true for the values as they are, false for strings formatted for the locale
     * @param locale the locale of formatted strings, or null for the default
     * @param columns the model columns written, in order, or null for all
     * @param headers lines written before the column names, or null
     * @param footers lines written after the rows, or null
     */
    public static void writeToStream(TableModel model, Writer writer, Object exporter, int startRow, int nRows,
            boolean isRawData, Locale locale, int[] columns, String[] headers, String[] footers) {
        RelationalTableModelExporter e = (RelationalTableModelExporter) exporter;
        if (columns == null) {
            columns = new int[model.getColumnCount()];
            for (int c = 0; c < columns.length; c++) {
                columns[c] = c;
            }
        }
        int end = model.getRowCount();
        if (nRows != -1) {
            end = Math.min(end, startRow + nRows);
        }
        Object[] cells = new Object[columns.length];
        try {
            e.writeStart(writer);
            writeLines(e, writer, headers);
            for (int c = 0; c < columns.length; c++) {
                cells[c] = model.getColumnName(columns[c]);
            }
            e.writeLine(writer, cells);
            for (int row = startRow; row < end; row++) {
                for (int c = 0; c < columns.length; c++) {
                    cells[c] = format(model.getValueAt(row, columns[c]), isRawData, locale);
                }
                e.writeLine(writer, cells);
            }
            writeLines(e, writer, footers);
            e.writeEnd(writer);
        } catch (IOException ex) {
            throw new UncheckedException(ex, null);
        }
    }

    private static void writeLines(RelationalTableModelExporter e, Writer writer, String[] lines) throws IOException {
        for (int i = 0; lines != null && i < lines.length; i++) {
            e.writeLine(writer, new Object[] {lines[i]});
        }
    }

    private static Object format(Object value, boolean isRawData, Locale locale) {
        if (isRawData || value == null) {
            return value;
        }
        Locale l = locale == null ? Locale.getDefault() : locale;
        if (value instanceof Number) {
            return NumberFormat.getInstance(l).format(value);
        }
        if (value instanceof Date) {
            return DateFormat.getDateInstance(DateFormat.MEDIUM, l).format(value);
        }
        return value.toString();
    }
}
