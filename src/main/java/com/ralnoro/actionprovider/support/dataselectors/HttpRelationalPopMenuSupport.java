package com.ralnoro.actionprovider.support.dataselectors;


/** SKELETON */
public class HttpRelationalPopMenuSupport {
  public static final String GRAPH_COMPONENT = null;
}
