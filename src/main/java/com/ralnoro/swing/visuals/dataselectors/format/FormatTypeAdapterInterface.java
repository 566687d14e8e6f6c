package com.ralnoro.swing.visuals.dataselectors.format;

/**
 * The data item a format selector works on.
 */
public interface FormatTypeAdapterInterface {

  /**
   * Returns the data item's format, such as DOLLAR12.2.
   * @return the format, or null for the default one
   */
  String getFormat();

  /**
   * Returns the label of the data item.
   * @return the label
   */
  String getDataItemLabel();

  /**
   * Returns the kind of the data item, such as {@link FormatAdapterInterface#NUMERIC_TYPE}.
   * @return the kind
   */
  int getType();
}
