package com.ralnoro.util;

/**
 * A value with the text it is shown as.
 */
public class ValueItem {

  private final Object value;
  private final Object displayValue;

  /**
   * Creates a value item.
   * @param value the value
   * @param displayValue what the value is shown as
   */
  public ValueItem(Object value, Object displayValue) {
    this.value = value;
    this.displayValue = displayValue;
  }

  /**
   * Returns the value.
   * @return the value
   */
  public Object getValue() {
    return value;
  }

  /**
   * Returns the display value as text.
   * @return the text
   */
  public String toString() {
    return String.valueOf(displayValue);
  }
}
