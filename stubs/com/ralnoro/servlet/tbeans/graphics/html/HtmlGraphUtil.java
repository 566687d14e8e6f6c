package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.servlet.tbeans.graphics.BaseGraph;

/** SKELETON */
public class HtmlGraphUtil {
  public static Object getModel(BaseGraph graph) { throw new UnsupportedOperationException(); }
}
