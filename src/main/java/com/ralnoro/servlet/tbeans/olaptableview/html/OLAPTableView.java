package com.ralnoro.servlet.tbeans.olaptableview.html;

import com.ralnoro.servlet.tbeans.BaseActionTransformation;
import com.ralnoro.storage.olap.OLAPDataSetInterface;

/** SKELETON */
public class OLAPTableView extends BaseActionTransformation {
  public OLAPDataSetInterface getModel() { throw new UnsupportedOperationException(); }
}
