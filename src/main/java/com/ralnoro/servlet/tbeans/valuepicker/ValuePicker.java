package com.ralnoro.servlet.tbeans.valuepicker;


/** SKELETON */
public class ValuePicker {
  public static final String VALUEPICKER_SOURCE_STYLE = null;
  public static final String VALUEPICKER_TABLE_STYLE = null;
  public static final String VALUEPICKER_TABLE_CELL_STYLE = null;
}
