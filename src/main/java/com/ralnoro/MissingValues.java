package com.ralnoro;


/** SKELETON */
public class MissingValues {
  public static Object getNumericMissingValues(String value) { throw new UnsupportedOperationException(); }
  public static Object getCharacterMissingValues(String value) { throw new UnsupportedOperationException(); }
}
