/* Stand-in for the server's format catalogue: the parts of a parsed format name. */
package com.ralnoro.iquery.metadata.serverprop.formats;

/**
 * The parts of a format name such as DOLLAR12.2: its category, base name, width and decimals.
 */
public class SASFormatAttributes {

  private final SASFormatCategory type;
  private final String baseFormatName;
  private final int width;
  private final int decimalWidth;
  private final boolean decimalWidthSupported;

  SASFormatAttributes(SASFormatCategory type, String baseFormatName, int width, int decimalWidth, boolean decimalWidthSupported) {
    this.type = type;
    this.baseFormatName = baseFormatName;
    this.width = width;
    this.decimalWidth = decimalWidth;
    this.decimalWidthSupported = decimalWidthSupported;
  }

  /** Returns the category of the format. */
  public SASFormatCategory getType() {
    return type;
  }

  /** Returns the name without width and decimals, such as DOLLAR. */
  public String getBaseFormatName() {
    return baseFormatName;
  }

  /** Returns the width: the one in the name, else the format's default. */
  public int getWidth() {
    return width;
  }

  /** Returns the decimal width: the one in the name, else the format's default. */
  public int getDecimalWidth() {
    return decimalWidth;
  }

  /** Returns whether the format takes a decimal width. */
  public boolean isDecimalWidthSupported() {
    return decimalWidthSupported;
  }
}
