package com.ralnoro.actionprovider;


/** SKELETON */
public class SelectorAction extends HttpAction {
  public boolean isDefaultURLSuppressed() { throw new UnsupportedOperationException(); }
  public int getSelectorWidth() { throw new UnsupportedOperationException(); }
  public int getSelectorHeight() { throw new UnsupportedOperationException(); }
  public void setSelectorWidth(int width) { throw new UnsupportedOperationException(); }
  public void setSelectorHeight(int height) { throw new UnsupportedOperationException(); }
  public boolean isModal() { throw new UnsupportedOperationException(); }
}
