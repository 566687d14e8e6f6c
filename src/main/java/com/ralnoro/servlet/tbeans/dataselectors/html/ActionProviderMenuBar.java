package com.ralnoro.servlet.tbeans.dataselectors.html;

import com.ralnoro.servlet.tbeans.BaseActionTransformation;

/** SKELETON */
public class ActionProviderMenuBar extends BaseActionTransformation {
  public void setViewer(BaseActionTransformation viewer) { throw new UnsupportedOperationException(); }
}
