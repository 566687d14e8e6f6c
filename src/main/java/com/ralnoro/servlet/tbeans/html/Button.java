package com.ralnoro.servlet.tbeans.html;

import com.ralnoro.servlet.tbeans.BaseTransformation;

/** SKELETON */
public class Button extends BaseTransformation {
  public Button() { throw new UnsupportedOperationException(); }
  public void setLabel(String label) { throw new UnsupportedOperationException(); }
  public void setWidthPercentage(int percentage) { throw new UnsupportedOperationException(); }
  public void setEnabled(boolean enabled) { throw new UnsupportedOperationException(); }
  public void setOnClick(String script) { throw new UnsupportedOperationException(); }
}
