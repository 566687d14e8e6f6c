package com.ralnoro.commands.export;

import java.util.Locale;

/**
 * Defaults of the export commands.
 */
public class Util {
  /** The content type of comma-separated values. */
  public static final String DEFAULT_CSV_CONTENT_TYPE = "text/csv"; //$NON-NLS-1$
  /** The content type of an Excel XML spreadsheet. */
  public static final String DEFAULT_EXCEL_XML_CONTENT_TYPE = "application/vnd.ms-excel"; //$NON-NLS-1$

  /**
   * Returns the disposition that saves an export as a file named after its type.
   * @param type the export type, such as "CSV" or "XML"
   * @return the disposition, such as attachment; filename="export.csv"
   */
  public static String getDefaultContentDisposition(String type) {
    return "attachment; filename=\"export." + type.toLowerCase(Locale.ENGLISH) + "\""; //$NON-NLS-1$ //$NON-NLS-2$
  }
}
