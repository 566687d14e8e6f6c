package com.ralnoro.servlet.tbeans.itemlistmanager;

import com.ralnoro.servlet.tbeans.BaseCompositeTransformation;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import javax.swing.table.TableModel;

/** SKELETON */
public abstract class AbstractItemListManager extends BaseCompositeTransformation {
  public TableModel getModel() { throw new UnsupportedOperationException(); }
  public void setModel(TableModel model) { throw new UnsupportedOperationException(); }
  protected static AbstractItemListManager getItemListManager(HttpServletRequest request) { throw new UnsupportedOperationException(); }
  protected static void commitUncommittedValues(AbstractItemListManager ilm, HttpServletRequest request) { throw new UnsupportedOperationException(); }
  protected static void refresh_AddRow(Object[] values, HttpServletRequest request, HttpServletResponse response) { throw new UnsupportedOperationException(); }
}
