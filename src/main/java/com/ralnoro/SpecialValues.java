package com.ralnoro;

/**
 * The special values that the prompts accept besides the values of their data type:
 * ALL_VALUES (every value) and NO_VALUE (no value at all). Each is typed, and shown, as its name.
 */
public class SpecialValues {

  /** Every value. */
  public static final SpecialValues ALL_VALUES = new SpecialValues("ALL_VALUES"); //$NON-NLS-1$
  /** No value at all. */
  public static final SpecialValues NO_VALUE = new SpecialValues("NO_VALUE"); //$NON-NLS-1$

  private final String name;

  private SpecialValues(String name) {
    this.name = name;
  }

  /**
   * Returns the special value named by a text.
   * @param value the text
   * @return the special value, or null for an ordinary value
   */
  public static SpecialValues valueOf(String value) {
    if (ALL_VALUES.name.equals(value)) {
      return ALL_VALUES;
    }
    return NO_VALUE.name.equals(value) ? NO_VALUE : null;
  }

  /**
   * Returns the name of the special value.
   * @return the name
   */
  public String toString() {
    return name;
  }
}
