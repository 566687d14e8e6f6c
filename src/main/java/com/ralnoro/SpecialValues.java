package com.ralnoro;


/** SKELETON */
public class SpecialValues {
  public static SpecialValues valueOf(String value) { throw new UnsupportedOperationException(); }
}
