package com.ralnoro.servlet.tbeans.menus.model;

import java.util.List;

/** SKELETON */
public class PopupMenuItem implements PopupMenuItemInterface {
  public PopupMenuItem() { throw new UnsupportedOperationException(); }
  public boolean isSeparator() { throw new UnsupportedOperationException(); }
  public void setSeparator(boolean separator) { throw new UnsupportedOperationException(); }
  public boolean isDisabled() { throw new UnsupportedOperationException(); }
  public void setDisabled(boolean disabled) { throw new UnsupportedOperationException(); }
  public void setText(String text) { throw new UnsupportedOperationException(); }
  public void setImage(String image) { throw new UnsupportedOperationException(); }
  public void setAlternateText(String text) { throw new UnsupportedOperationException(); }
  public void setTitle(String title) { throw new UnsupportedOperationException(); }
  public void setCascadingMenu(List menuModel) { throw new UnsupportedOperationException(); }
  public void setJavascript(String script) { throw new UnsupportedOperationException(); }
  public void setUrl(String url) { throw new UnsupportedOperationException(); }
}
