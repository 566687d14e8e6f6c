package com.ralnoro.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the lists that the components hold.
 */
public class ListFactory {

  /**
   * Returns a new empty list.
   * @return the list
   */
  public static List newList() {
    return new ArrayList();
  }
}
