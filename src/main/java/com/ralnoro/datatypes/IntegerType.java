package com.ralnoro.datatypes;

import java.util.Locale;

/** SKELETON */
public class IntegerType implements DataTypeInterface {
  public Object coerceValue(Object value, Locale locale) { throw new UnsupportedOperationException(); }
  public String toDisplayString(Object value, Locale locale) { throw new UnsupportedOperationException(); }
}
