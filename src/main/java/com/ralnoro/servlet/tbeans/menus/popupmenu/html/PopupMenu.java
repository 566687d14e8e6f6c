package com.ralnoro.servlet.tbeans.menus.popupmenu.html;

import com.ralnoro.servlet.tbeans.BaseTransformation;
import java.io.IOException;
import java.io.Writer;
import java.util.List;

/** SKELETON */
public class PopupMenu extends BaseTransformation {
  public PopupMenu(String id) { throw new UnsupportedOperationException(); }
  public void setModel(List model) { throw new UnsupportedOperationException(); }
  public void attachTo(String elementId, String event) { throw new UnsupportedOperationException(); }
  public void write(Writer out) throws IOException { throw new UnsupportedOperationException(); }
}
