package com.ralnoro;

import java.util.HashMap;
import java.util.Map;

/**
 * The missing values that the prompts accept. The numeric ones are typed as ".", "._" or "."
 * followed by a capital letter from A to Z; the character one is typed as a blank (an empty
 * text or spaces). Each is a single instance, shown as the text it is typed as (" " for the
 * character one).
 */
public class MissingValues {

  private static final Map numeric = new HashMap();
  private static final MissingValues character = new MissingValues(" "); //$NON-NLS-1$

  static {
    add("."); //$NON-NLS-1$
    add("._"); //$NON-NLS-1$
    for (char c = 'A'; c <= 'Z'; c++) {
      add("." + c); //$NON-NLS-1$
    }
  }

  private final String text;

  private MissingValues(String text) {
    this.text = text;
  }

  private static void add(String text) {
    numeric.put(text, new MissingValues(text));
  }

  /**
   * Returns the numeric missing value that a text is typed as.
   * @param value the text
   * @return the missing value, or null when the text is none
   */
  public static Object getNumericMissingValues(String value) {
    return numeric.get(value);
  }

  /**
   * Returns the character missing value when a text is blank.
   * @param value the text
   * @return the missing value, or null when the text is not blank
   */
  public static Object getCharacterMissingValues(String value) {
    return value != null && value.trim().length() == 0 ? character : null;
  }

  /**
   * Returns the text the missing value is typed as.
   * @return the text
   */
  public String toString() {
    return text;
  }
}
