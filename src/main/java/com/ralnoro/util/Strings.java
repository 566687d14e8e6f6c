package com.ralnoro.util;

/**
 * String helpers.
 */
public class Strings {

  /**
   * Escapes backslashes and quotes, so that the text can stand inside a JavaScript string
   * literal of either quote.
   * @param s the text, or null
   * @return the escaped text; empty for null
   */
  public static String escapeForJavaScript(String s) {
    if (s == null) {
      return ""; //$NON-NLS-1$
    }
    StringBuffer sb = new StringBuffer(s.length() + 8);
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == '\\' || c == '\'' || c == '"') {
        sb.append('\\');
      }
      sb.append(c);
    }
    return sb.toString();
  }

  /**
   * Replaces every occurrence of a text within a part of a string.
   * @param source the string
   * @param start the index the part starts at
   * @param end the index the part ends before, or -1 for the end of the string
   * @param oldText the text to replace
   * @param newText the text to put in its place
   * @return the string with the part's occurrences replaced
   */
  public static String replace(String source, int start, int end, String oldText, String newText) {
    if (end < 0) {
      end = source.length();
    }
    return source.substring(0, start) + source.substring(start, end).replace(oldText, newText) + source.substring(end);
  }
}
