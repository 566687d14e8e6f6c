package com.ralnoro.util.transforms;

import com.ralnoro.datatypes.DataTypeInterface;

import java.util.Locale;

/**
 * Turns a value into the text its data type shows it as in a locale.
 */
public class DataTypeToDisplayStringTransform {

  private final DataTypeInterface dataType;
  private final Locale locale;

  /**
   * Creates the transform.
   * @param dataType the data type
   * @param locale the locale
   */
  public DataTypeToDisplayStringTransform(DataTypeInterface dataType, Locale locale) {
    this.dataType = dataType;
    this.locale = locale;
  }

  /** Returns the display string of a value through the data type, in the locale. */
  public Object transform(Object value) {
    return dataType.toDisplayString(value, locale);
  }
}
