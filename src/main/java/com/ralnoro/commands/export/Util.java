package com.ralnoro.commands.export;


/** SKELETON */
public class Util {
  public static final String DEFAULT_CSV_CONTENT_TYPE = null;
  public static final String DEFAULT_EXCEL_XML_CONTENT_TYPE = null;
  public static String getDefaultContentDisposition(String type) { throw new UnsupportedOperationException(); }
}
