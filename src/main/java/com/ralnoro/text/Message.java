package com.ralnoro.text;

import java.text.MessageFormat;

/**
 * Formats the messages of the resource bundles whose keys end in ".fmt.txt".
 */
public class Message {

  /**
   * Formats a {@link MessageFormat} pattern with arguments.
   * @param pattern the pattern, such as "Width must be at least {0}."
   * @param args the arguments
   * @return the message
   */
  public static String format(String pattern, Object... args) {
    return MessageFormat.format(pattern, args);
  }
}
