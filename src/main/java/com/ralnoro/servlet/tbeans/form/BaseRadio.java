package com.ralnoro.servlet.tbeans.form;

import com.ralnoro.servlet.tbeans.BaseTransformation;
import javax.swing.ListModel;

/** SKELETON */
public abstract class BaseRadio extends BaseTransformation {
  public ListModel getModel() { throw new UnsupportedOperationException(); }
  public void setModel(ListModel model) { throw new UnsupportedOperationException(); }
  public ListModel getDescriptionModel() { throw new UnsupportedOperationException(); }
  public Object getSelectedItem() { throw new UnsupportedOperationException(); }
}
