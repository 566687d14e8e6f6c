package com.ralnoro.actionprovider;

import com.ralnoro.swing.util.Action;

/** SKELETON */
public class Util {
  public static String getLabel(Action action) { throw new UnsupportedOperationException(); }
  public static String getImage(Action action) { throw new UnsupportedOperationException(); }
  public static String getAltText(Action action) { throw new UnsupportedOperationException(); }
  public static String getTitle(Action action) { throw new UnsupportedOperationException(); }
}
