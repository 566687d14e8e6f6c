package com.ralnoro.iquery.metadata.serverprop.formats;


/** SKELETON */
public class SASFormatCategory {
  public static final SASFormatCategory USER_DEFINED_CATEGORY = null;
}
