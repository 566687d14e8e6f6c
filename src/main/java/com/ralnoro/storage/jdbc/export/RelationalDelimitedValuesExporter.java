package com.ralnoro.storage.jdbc.export;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes each line as fields between delimiters, such as comma-separated values.
 */
public class RelationalDelimitedValuesExporter extends RelationalTableModelExporter {

    private String delimiter;

    /**
     * Creates the exporter.
     * @param delimiter the text between fields, such as ","
     */
    public RelationalDelimitedValuesExporter(String delimiter) {
        this.delimiter = delimiter;
    }

    /**
     * Writes the fields and a line break. A field holding the delimiter, a quote or a line break
     * is quoted, with its quotes doubled.
     */
    protected void writeLine(Writer writer, Object[] cells) throws IOException {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < cells.length; i++) {
            String s = cells[i] == null ? "" : cells[i].toString(); //$NON-NLS-1$
            if (i > 0) {
                sb.append(delimiter);
            }
            if (s.indexOf(delimiter) > -1 || s.indexOf('"') > -1 || s.indexOf('\n') > -1 || s.indexOf('\r') > -1) {
                s = "\"" + s.replace("\"", "\"\"") + "\""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            }
            sb.append(s);
        }
        writer.write(sb.append("\r\n").toString()); //$NON-NLS-1$
    }
}
