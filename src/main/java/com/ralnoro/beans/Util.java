package com.ralnoro.beans;

import java.beans.Beans;

/**
 * Helpers for components used as beans.
 */
public class Util {

  /**
   * Returns whether the components run inside a design tool rather than an application.
   * @return true at design time
   */
  public static boolean isDesignTime() {
    return Beans.isDesignTime();
  }
}
