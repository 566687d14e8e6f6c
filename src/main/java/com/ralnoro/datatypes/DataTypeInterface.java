package com.ralnoro.datatypes;

import java.util.Locale;

/**
 * The data type of a prompt's values.
 */
public interface DataTypeInterface {
  /** Returns the value converted to this type (a String is parsed in the locale), or null when it cannot be. */
  Object coerceValue(Object value, Locale locale);
  /** Returns the text a value of this type is shown as in the locale. */
  String toDisplayString(Object value, Locale locale);
}
