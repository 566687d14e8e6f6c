package com.ralnoro.servlet.tbeans.dataselectors.html;

import javax.swing.table.TableModel;

/** SKELETON */
public class RelationalMenuBar extends ActionProviderMenuBar {
  public RelationalMenuBar() { throw new UnsupportedOperationException(); }
  public void setModel(TableModel model) { throw new UnsupportedOperationException(); }
}
