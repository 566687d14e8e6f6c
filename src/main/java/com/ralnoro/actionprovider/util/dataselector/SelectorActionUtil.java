package com.ralnoro.actionprovider.util.dataselector;

import com.ralnoro.actionprovider.ActionSupportFilter;

/** SKELETON */
public class SelectorActionUtil {
  public int getDisabledIfMeasureAndNotLastElement(ActionSupportFilter filter, int status) { throw new UnsupportedOperationException(); }
}
