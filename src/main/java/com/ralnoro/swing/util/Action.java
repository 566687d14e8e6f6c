package com.ralnoro.swing.util;


/** SKELETON */
public interface Action {
  Object getValue(String key);
  boolean isEnabled();
}
