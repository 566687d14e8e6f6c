package com.ralnoro.models.formats;

/**
 * Describes a format: its base name, the widths and decimal widths it takes and a description.
 */
public class FormatDescription {

  private final String baseFormatName;
  private final int minWidth;
  private final int maxWidth;
  private final int defaultWidth;
  private final int minDecimalWidth;
  private final int maxDecimalWidth;
  private final int defaultDecimalWidth;
  private final String description;

  /**
   * Creates the description. A format whose maximum decimal width is 0 takes no decimal width.
   */
  public FormatDescription(String baseFormatName, int minWidth, int maxWidth, int defaultWidth,
                           int minDecimalWidth, int maxDecimalWidth, int defaultDecimalWidth,
                           String description) {
    this.baseFormatName = baseFormatName;
    this.minWidth = minWidth;
    this.maxWidth = maxWidth;
    this.defaultWidth = defaultWidth;
    this.minDecimalWidth = minDecimalWidth;
    this.maxDecimalWidth = maxDecimalWidth;
    this.defaultDecimalWidth = defaultDecimalWidth;
    this.description = description;
  }

  /** Returns the name without width and decimals, such as DOLLAR. */
  public String getBaseFormatName() {
    return baseFormatName;
  }

  /** Returns the smallest width. */
  public int getMinWidth() {
    return minWidth;
  }

  /** Returns the largest width. */
  public int getMaxWidth() {
    return maxWidth;
  }

  /** Returns the width used when none is given. */
  public int getDefaultWidth() {
    return defaultWidth;
  }

  /** Returns the smallest decimal width. */
  public int getMinDecimalWidth() {
    return minDecimalWidth;
  }

  /** Returns the largest decimal width. */
  public int getMaxDecimalWidth() {
    return maxDecimalWidth;
  }

  /** Returns the decimal width used when none is given. */
  public int getDefaultDecimalWidth() {
    return defaultDecimalWidth;
  }

  /** Returns what the format does. */
  public String getDescription() {
    return description;
  }

  /** Returns whether the format takes a decimal width. */
  public boolean isDecimalWidthSupported() {
    return maxDecimalWidth > 0;
  }
}
