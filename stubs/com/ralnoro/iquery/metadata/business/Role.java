package com.ralnoro.iquery.metadata.business;


/** SKELETON */
public class Role {
  public static final Role COLUMN = null;
  public static final Role ROW = null;
  public static final Role BACKGROUND = null;
}
