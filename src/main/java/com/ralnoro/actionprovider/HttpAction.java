package com.ralnoro.actionprovider;


/** SKELETON */
public class HttpAction extends BaseAction {
  public void setURLBase(String urlBase) { throw new UnsupportedOperationException(); }
}
