package com.ralnoro.storage.jdbc.export;

import java.io.Writer;
import java.util.Locale;
import javax.swing.table.TableModel;

/** SKELETON */
public class RelationalTableModelExporter {
  public static void writeToStream(TableModel model, Writer writer, Object exporter, int startRow, int nRows, boolean isRawData, Locale locale, int[] columns, String[] headers, String[] footers) { throw new UnsupportedOperationException(); }
}
