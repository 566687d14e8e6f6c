package com.ralnoro.servlet.tbeans.form;


/** SKELETON */
public abstract class BaseCheckBox {
  public void setOnClick(String script) { throw new UnsupportedOperationException(); }
}
