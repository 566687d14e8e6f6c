package com.ralnoro.datatypes;

import java.util.Locale;

/** SKELETON */
public interface DataTypeInterface {
  Object coerceValue(Object value, Locale locale);
}
