package com.ralnoro.servlet.tbeans;

/**
 * A style shared by every instance of a component class, held in the class-wide default style
 * maps.
 */
public class ImmutableStyleInfo extends StyleInfo {

  /**
   * Creates a shared style for the given style sheet class.
   * @param classid the class
   */
  public ImmutableStyleInfo(String classid) {
    super(classid);
  }
}
