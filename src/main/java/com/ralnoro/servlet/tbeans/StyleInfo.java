package com.ralnoro.servlet.tbeans;

import java.io.Serializable;

/**
 * The style of a component part: the style sheet class it is written with.
 */
public class StyleInfo implements Serializable {

  private final String classid;

  /**
   * Creates a style for the given style sheet class.
   * @param classid the class, or several separated by spaces
   */
  public StyleInfo(String classid) {
    this.classid = classid;
  }

  /**
   * Returns the style sheet class.
   * @return the class
   */
  public String getClassid() {
    return classid;
  }
}
