package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.storage.olap.OLAPDataSetInterface;

/** SKELETON */
public abstract class OLAPBeanWrapper extends BeanWrapper {
  public void setModel(OLAPDataSetInterface model) { throw new UnsupportedOperationException(); }
}
