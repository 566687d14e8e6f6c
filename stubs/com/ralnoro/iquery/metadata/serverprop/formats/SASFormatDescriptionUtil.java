/* Stand-in for the server's format catalogue: a small built-in set of formats per category. */
package com.ralnoro.iquery.metadata.serverprop.formats;

import com.ralnoro.models.formats.FormatDescription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses format names and describes the formats of the catalogue.
 */
public class SASFormatDescriptionUtil {

  private static final Pattern NAME = Pattern.compile("(\\$?[A-Za-z_]+)(\\d*)\\.(\\d*)"); //$NON-NLS-1$
  private static final Map formats = new LinkedHashMap();
  private static final Map categories = new HashMap();

  static {
    SASFormatCategory n = SASFormatCategory.NUMERIC_CATEGORY;
    add(n, "BEST", 1, 32, 12, 0, 0, "1234.5678", "Writes numbers in the notation that best fits the width."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    add(n, "COMMA", 2, 32, 6, 31, 0, "12,345.67", "Writes numbers with a comma between each group of three digits."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    add(n, "DOLLAR", 2, 32, 6, 31, 0, "$12,345.67", "Writes numbers with a dollar sign, commas and a decimal point."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    add(n, "PERCENT", 4, 32, 6, 31, 0, "12.5%", "Writes numbers multiplied by 100, with a percent sign."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    add(n, "Z", 1, 32, 1, 31, 0, "000123.45", "Writes numbers with leading zeros."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    SASFormatCategory c = SASFormatCategory.CHARACTER_CATEGORY;
    add(c, "$CHAR", 1, 32767, 8, 0, 0, "North", "Writes text as it is."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    add(c, "$UPCASE", 1, 32767, 8, 0, 0, "NORTH", "Writes text in upper case."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    SASFormatCategory d = SASFormatCategory.DATE_CATEGORY;
    add(d, "DATE", 5, 11, 7, 0, 0, "31JAN2024", "Writes dates as day, month and year."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    add(d, "MMDDYY", 2, 10, 8, 0, 0, "01/31/2024", "Writes dates as month, day and year."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    add(d, "YEAR", 2, 4, 4, 0, 0, "2024", "Writes the year of a date."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    add(d, "WEEKDATE", 3, 37, 29, 0, 0, "Wednesday, January 31, 2024", "Writes dates with the day of the week."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    SASFormatCategory u = SASFormatCategory.USER_DEFINED_CATEGORY;
    add(u, "YESNO", 1, 40, 3, 0, 0, "Yes", "Writes 1 as Yes and 0 as No."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    add(u, "GRADE", 1, 40, 1, 0, 0, "B", "Writes scores as letter grades."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  }

  private static void add(SASFormatCategory category, String name, int minWidth, int maxWidth, int defaultWidth,
                          int maxDecimalWidth, int defaultDecimalWidth, String example, String description) {
    formats.put(name, new FormatDescription(name, minWidth, maxWidth, defaultWidth, 0, maxDecimalWidth,
                                            defaultDecimalWidth, example, description));
    categories.put(name, category);
  }

  /**
   * Parses a format name such as DOLLAR12.2 or BEST8. into its parts.
   * @param format the format name
   * @return the parts; a width or decimal width the name leaves out is the format's default
   * @throws SASFormatException if the name is not well formed or names no format of the catalogue
   */
  public static SASFormatAttributes getFormatAttributes(String format) throws SASFormatException {
    Matcher m = NAME.matcher(format);
    FormatDescription fd = m.matches() ? getFormatDescription(m.group(1)) : null;
    if (fd == null) {
      throw new SASFormatException("Unknown format: " + format); //$NON-NLS-1$
    }
    return new SASFormatAttributes((SASFormatCategory) categories.get(fd.getBaseFormatName()), fd.getBaseFormatName(),
        m.group(2).length() == 0 ? fd.getDefaultWidth() : Integer.parseInt(m.group(2)),
        m.group(3).length() == 0 ? fd.getDefaultDecimalWidth() : Integer.parseInt(m.group(3)),
        fd.isDecimalWidthSupported());
  }

  /**
   * Returns the description of a format.
   * @param baseFormatName the name without width and decimals, in any case
   * @return the description, or null for a name the catalogue does not know
   */
  public static FormatDescription getFormatDescription(String baseFormatName) {
    return (FormatDescription) formats.get(baseFormatName.toUpperCase());
  }

  /**
   * Returns the descriptions of the formats of a category, in the catalogue's order.
   * @param category the category
   * @return the descriptions
   */
  public static List getFormatDescriptions(SASFormatCategory category) {
    List list = new ArrayList();
    Iterator it = formats.keySet().iterator();
    while (it.hasNext()) {
      Object name = it.next();
      if (categories.get(name) == category) {
        list.add(formats.get(name));
      }
    }
    return list;
  }
}
