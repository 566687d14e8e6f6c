/* Stand-in for the server's format catalogue: the categories its formats belong to. */
package com.ralnoro.iquery.metadata.serverprop.formats;

/**
 * A category of formats. Its string form is its key.
 */
public class SASFormatCategory {

  /** Formats of numbers. */
  public static final SASFormatCategory NUMERIC_CATEGORY = new SASFormatCategory("NUMERIC", "Numeric"); //$NON-NLS-1$ //$NON-NLS-2$
  /** Formats of text. */
  public static final SASFormatCategory CHARACTER_CATEGORY = new SASFormatCategory("CHARACTER", "Character"); //$NON-NLS-1$ //$NON-NLS-2$
  /** Formats of dates held as numbers. */
  public static final SASFormatCategory DATE_CATEGORY = new SASFormatCategory("DATE", "Date"); //$NON-NLS-1$ //$NON-NLS-2$
  /** Formats defined by the users of the server. */
  public static final SASFormatCategory USER_DEFINED_CATEGORY = new SASFormatCategory("USER_DEFINED", "User-defined"); //$NON-NLS-1$ //$NON-NLS-2$

  private final String key;
  private final String label;

  private SASFormatCategory(String key, String label) {
    this.key = key;
    this.label = label;
  }

  /**
   * Returns the name shown for the category.
   * @return the label
   */
  public String getLabel() {
    return label;
  }

  /**
   * Returns the key of the category.
   * @return the key
   */
  public String toString() {
    return key;
  }
}
