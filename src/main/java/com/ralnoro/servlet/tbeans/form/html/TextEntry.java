package com.ralnoro.servlet.tbeans.form.html;

import com.ralnoro.servlet.tbeans.BaseTransformation;

/** SKELETON */
public class TextEntry extends BaseTransformation {
  public TextEntry() { throw new UnsupportedOperationException(); }
  public void setSize(int size) { throw new UnsupportedOperationException(); }
}
