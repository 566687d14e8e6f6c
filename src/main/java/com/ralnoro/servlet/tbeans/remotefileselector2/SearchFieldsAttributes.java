package com.ralnoro.servlet.tbeans.remotefileselector2;


/** SKELETON */
public class SearchFieldsAttributes {
  public String getStartingLocation() { throw new UnsupportedOperationException(); }
}
