package com.ralnoro.swing.visuals.dataselectors.format;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Gives a format selector the format types that fit a kind of data item, and the formats of
 * each type.
 */
public interface FormatAdapterInterface {

  /** The kind of a data item that holds numbers. */
  int NUMERIC_TYPE = 1;
  /** The kind of a data item that holds text. */
  int CHARACTER_TYPE = 2;
  /** The kind of a data item that holds dates. */
  int DATE_TYPE = 4;
  /** Any kind of data item. */
  int ANY_TYPE = 8;

  /**
   * Returns the format types that fit a kind of data item.
   * @param type the kind, such as {@link #NUMERIC_TYPE}
   * @param locale the locale of the labels
   * @return the label of each type, by type key
   */
  Map getFormatTypes(int type, Locale locale);

  /**
   * Returns the formats of a type.
   * @param category a type key, or null for the default format, which has none
   * @param locale the locale of the descriptions
   * @return the format descriptions
   */
  List getFormatByType(Object category, Locale locale);
}
