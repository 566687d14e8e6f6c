package com.ralnoro.util.transforms;

import com.ralnoro.datatypes.DataTypeInterface;
import java.util.Locale;

/** SKELETON: contract shared by the helpers. */
public class DataTypeToDisplayStringTransform {
  public DataTypeToDisplayStringTransform(DataTypeInterface dataType, Locale locale) { throw new UnsupportedOperationException(); }
  /** Returns the display string of a value through the data type, in the locale. */
  public Object transform(Object value) { throw new UnsupportedOperationException(); }
}
