package com.ralnoro.util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * General helpers.
 */
public class Util {

  private static final AtomicLong counter = new AtomicLong();

  /**
   * Returns a name that no earlier call has returned: the prefix followed by a number.
   * @param prefix the prefix, such as "tvc"
   * @return the new name
   */
  public static String getName(String prefix) {
    return prefix + counter.getAndIncrement();
  }
}
