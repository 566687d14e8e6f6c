package com.ralnoro.codepolicy;

/**
 * Marks the classes and members that belong to the published surface, and to which audience.
 */
public @interface SASScope {

  /**
   * The audience, such as "ALL"; empty for the default one.
   * @return the audience
   */
  String value() default "";
}
