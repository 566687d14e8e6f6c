package com.ralnoro.iquery.metadata.business;

import java.util.List;

/** SKELETON */
public class BusinessModel {
  public List getObjects(boolean recursive, Class objectClass) { throw new UnsupportedOperationException(); }
}
