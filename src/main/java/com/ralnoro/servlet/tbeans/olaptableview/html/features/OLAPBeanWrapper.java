package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.storage.olap.OLAPDataSetInterface;

/** SKELETON: contract shared by the helpers. */
public abstract class OLAPBeanWrapper extends BeanWrapper {
  /** Hands an OLAP data set to the wrapped bean. */
  public abstract void setModel(OLAPDataSetInterface model);
}
