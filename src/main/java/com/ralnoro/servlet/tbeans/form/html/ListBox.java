package com.ralnoro.servlet.tbeans.form.html;

import com.ralnoro.servlet.tbeans.BaseTransformation;

/** SKELETON */
public class ListBox extends BaseTransformation {
  public ListBox() { throw new UnsupportedOperationException(); }
  public void setMultipleSelections(boolean multiple) { throw new UnsupportedOperationException(); }
  public void setSize(int size) { throw new UnsupportedOperationException(); }
  public void setOnChange(String script) { throw new UnsupportedOperationException(); }
}
