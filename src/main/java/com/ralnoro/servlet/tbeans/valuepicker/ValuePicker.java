package com.ralnoro.servlet.tbeans.valuepicker;

/**
 * The style map keys of the value picker.
 */
public class ValuePicker {

  /** The style of the picker's source. */
  public static final String VALUEPICKER_SOURCE_STYLE = "VALUEPICKER_SOURCE_STYLE"; //$NON-NLS-1$

  /** The style of the picker's table. */
  public static final String VALUEPICKER_TABLE_STYLE = "VALUEPICKER_TABLE_STYLE"; //$NON-NLS-1$

  /** The style of the picker's table cells. */
  public static final String VALUEPICKER_TABLE_CELL_STYLE = "VALUEPICKER_TABLE_CELL_STYLE"; //$NON-NLS-1$
}
