package com.ralnoro.servlet.tbeans.ipage.iform;


/** SKELETON */
public class IFormHidden extends BaseIFormElement {
  public IFormHidden(String name, String value, boolean flag) { throw new UnsupportedOperationException(); }
}
