package com.ralnoro.util.transforms;

import com.ralnoro.datatypes.DataTypeInterface;
import java.util.Locale;

/** SKELETON */
public class DataTypeToDisplayStringTransform {
  public DataTypeToDisplayStringTransform(DataTypeInterface dataType, Locale locale) { throw new UnsupportedOperationException(); }
}
