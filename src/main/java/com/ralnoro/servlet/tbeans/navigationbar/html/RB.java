package com.ralnoro.servlet.tbeans.navigationbar.html;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Reads the texts of this package from its Resources.properties bundle.
 */
public class RB {

  private static final String BUNDLE = "com.ralnoro.servlet.tbeans.navigationbar.html.Resources"; //$NON-NLS-1$

  /**
   * Returns a text in a locale.
   * @param prefix the key prefix of the class
   * @param key the rest of the key
   * @param locale the locale
   * @return the text
   */
  public static String getStringResource(String prefix, String key, Locale locale) {
    return ResourceBundle.getBundle(BUNDLE, locale).getString(prefix + key);
  }
}
