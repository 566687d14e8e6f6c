/* Stand-in for the server's format catalogue: a small built-in set of formats per category. */
package com.ralnoro.iquery.metadata.serverprop.formats;

import com.ralnoro.models.formats.FormatDescription;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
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
  private static final Map datePatterns = new HashMap();

  static {
    SASFormatCategory n = SASFormatCategory.NUMERIC_CATEGORY;
    add(n, "BEST", 1, 32, 12, 0, 0, "Writes numbers in the notation that best fits the width."); //$NON-NLS-1$ //$NON-NLS-2$
    add(n, "COMMA", 2, 32, 6, 31, 0, "Writes numbers with a comma between each group of three digits."); //$NON-NLS-1$ //$NON-NLS-2$
    add(n, "DOLLAR", 2, 32, 6, 31, 0, "Writes numbers with a dollar sign, commas and a decimal point."); //$NON-NLS-1$ //$NON-NLS-2$
    add(n, "PERCENT", 4, 32, 10, 31, 0, "Writes numbers multiplied by 100, with a percent sign."); //$NON-NLS-1$ //$NON-NLS-2$
    add(n, "Z", 1, 32, 8, 31, 0, "Writes numbers with leading zeros."); //$NON-NLS-1$ //$NON-NLS-2$
    SASFormatCategory c = SASFormatCategory.CHARACTER_CATEGORY;
    add(c, "$CHAR", 1, 32767, 8, 0, 0, "Writes text as it is."); //$NON-NLS-1$ //$NON-NLS-2$
    add(c, "$UPCASE", 1, 32767, 8, 0, 0, "Writes text in upper case."); //$NON-NLS-1$ //$NON-NLS-2$
    SASFormatCategory d = SASFormatCategory.DATE_CATEGORY;
    add(d, "DATE", 5, 11, 9, 0, 0, "Writes dates as day, month and year."); //$NON-NLS-1$ //$NON-NLS-2$
    add(d, "MMDDYY", 2, 10, 8, 0, 0, "Writes dates as month, day and year."); //$NON-NLS-1$ //$NON-NLS-2$
    add(d, "YEAR", 2, 4, 4, 0, 0, "Writes the year of a date."); //$NON-NLS-1$ //$NON-NLS-2$
    add(d, "WEEKDATE", 3, 37, 29, 0, 0, "Writes dates with the day of the week."); //$NON-NLS-1$ //$NON-NLS-2$
    SASFormatCategory u = SASFormatCategory.USER_DEFINED_CATEGORY;
    add(u, "YESNO", 1, 40, 3, 0, 0, "Writes 0 as No and other numbers as Yes."); //$NON-NLS-1$ //$NON-NLS-2$
    add(u, "GRADE", 1, 40, 1, 0, 0, "Writes scores from 90 as A, from 80 as B, from 70 as C, from 60 as D and lower as F."); //$NON-NLS-1$ //$NON-NLS-2$
    // The forms of each date format, longest first.
    datePatterns.put("DATE", new String[] {"dd-MMM-yyyy", "ddMMMyyyy", "ddMMMyy", "ddMMM"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    datePatterns.put("MMDDYY", new String[] {"MM/dd/yyyy", "MM/dd/yy", "MMddyy", "MMdd", "MM"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    datePatterns.put("YEAR", new String[] {"yyyy", "yy"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    datePatterns.put("WEEKDATE", new String[] {"EEEE, MMMM d, yyyy", "EEE, MMM d, yyyy", "EEE, MMM d, yy", "EEE"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
  }

  private static void add(SASFormatCategory category, String name, int minWidth, int maxWidth, int defaultWidth,
                          int maxDecimalWidth, int defaultDecimalWidth, String description) {
    formats.put(name, new FormatDescription(name, minWidth, maxWidth, defaultWidth, 0, maxDecimalWidth,
                                            defaultDecimalWidth, description));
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

  /**
   * Writes a value in a format, from the format's width and decimals. BEST, COMMA, DOLLAR,
   * PERCENT, Z, YESNO and GRADE take a number, the date formats a date or a number of days since
   * 1 January 1960, $CHAR and $UPCASE any value as text; a value of another kind is written as
   * text. A value that does not fit the width is written as asterisks, as many as the width; a
   * date format first takes the longest of its forms that fits.
   * @param value the value, or null for an empty text
   * @param format a format name of the catalogue, such as DOLLAR12.2
   * @return the text
   * @throws IllegalArgumentException if the catalogue does not know the format
   */
  public static String format(Object value, String format) {
    SASFormatAttributes atts;
    try {
      atts = getFormatAttributes(format);
    } catch (SASFormatException e) {
      throw new IllegalArgumentException(e.getMessage());
    }
    String name = atts.getBaseFormatName();
    int width = atts.getWidth();
    String text = value == null ? "" : value.toString(); //$NON-NLS-1$
    String[] patterns = (String[]) datePatterns.get(name);
    if (patterns != null && (value instanceof Date || value instanceof Number)) {
      Calendar date = new GregorianCalendar(1960, Calendar.JANUARY, 1);
      if (value instanceof Date) {
        date.setTime((Date) value);
      } else {
        date.add(Calendar.DATE, ((Number) value).intValue());
      }
      for (int i = 0; i < patterns.length; i++) {
        text = new SimpleDateFormat(patterns[i], Locale.US).format(date.getTime());
        if (text.length() <= width) {
          break;
        }
      }
      if (!"WEEKDATE".equals(name)) { //$NON-NLS-1$
        text = text.toUpperCase(Locale.US);
      }
    } else if ("$UPCASE".equals(name)) { //$NON-NLS-1$
      text = text.toUpperCase(Locale.US);
    } else if (value instanceof Number && atts.getType() != SASFormatCategory.CHARACTER_CATEGORY) {
      double x = ((Number) value).doubleValue();
      if ("YESNO".equals(name)) { //$NON-NLS-1$
        text = x == 0 ? "No" : "Yes"; //$NON-NLS-1$ //$NON-NLS-2$
      } else if ("GRADE".equals(name)) { //$NON-NLS-1$
        text = x >= 90 ? "A" : x >= 80 ? "B" : x >= 70 ? "C" : x >= 60 ? "D" : "F"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
      } else {
        // BEST takes as many decimals as the width leaves after the whole part and the point.
        String fraction = "BEST".equals(name) ? repeat('#', width - String.valueOf(Math.round(x)).length() - 1) //$NON-NLS-1$
            : repeat('0', atts.isDecimalWidthSupported() ? atts.getDecimalWidth() : 0);
        String pattern = "BEST".equals(name) ? "0" : "Z".equals(name) ? repeat('0', width - fraction.length() - (fraction.length() > 0 ? 1 : 0)) : "#,##0"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        pattern = ("DOLLAR".equals(name) ? "$" : "") + pattern + (fraction.length() > 0 ? "." + fraction : "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
            + ("PERCENT".equals(name) ? "%" : ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        text = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(x);
      }
    }
    return text.length() > width ? repeat('*', width) : text;
  }

  private static String repeat(char c, int count) {
    char[] chars = new char[Math.max(0, count)];
    java.util.Arrays.fill(chars, c);
    return new String(chars);
  }
}
