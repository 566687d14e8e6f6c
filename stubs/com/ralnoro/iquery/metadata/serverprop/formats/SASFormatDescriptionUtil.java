package com.ralnoro.iquery.metadata.serverprop.formats;


/** SKELETON */
public class SASFormatDescriptionUtil {
  public static SASFormatAttributes getFormatAttributes(String format) throws SASFormatException { throw new UnsupportedOperationException(); }
}
