package com.ralnoro.datatypes;

import com.ralnoro.MissingValues;

import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * Whole numbers, held as Long. A text is parsed whole as an integer in the locale; a numeric
 * missing value (see {@link MissingValues}) is also a value of this type.
 */
public class IntegerType implements DataTypeInterface {

  /**
   * Returns the value as a Long, or the numeric missing value it is typed as.
   * @param value a Number or a text
   * @param locale the locale a text is parsed in
   * @return the value of this type, or null when the value is none
   */
  public Object coerceValue(Object value, Locale locale) {
    if (value == null) {
      return null;
    }
    Number n;
    if (value instanceof Number) {
      n = (Number) value;
    } else {
      String s = value.toString();
      Object missing = MissingValues.getNumericMissingValues(s);
      if (missing != null) {
        return missing;
      }
      ParsePosition pos = new ParsePosition(0);
      n = NumberFormat.getIntegerInstance(locale).parse(s, pos);
      if (pos.getIndex() != s.length()) {
        return null;
      }
    }
    return n == null ? null : Long.valueOf(n.longValue());
  }

  /**
   * Returns a number formatted as an integer in the locale, else the value as text.
   * @param value the value
   * @param locale the locale
   * @return the text
   */
  public String toDisplayString(Object value, Locale locale) {
    Object v = coerceValue(value, locale);
    return v instanceof Number ? NumberFormat.getIntegerInstance(locale).format(v) : String.valueOf(value);
  }
}
