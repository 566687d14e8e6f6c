package com.ralnoro.swing.util;

/**
 * An action: values stored by key (such as "Name" and "URL") and whether it can be used now.
 */
public interface Action {

  /**
   * Returns the value stored under a key.
   * @param key the key
   * @return the value, or null
   */
  Object getValue(String key);

  /**
   * Stores a value under a key.
   * @param key the key
   * @param value the value
   */
  void putValue(String key, Object value);

  /**
   * Returns whether the action can be used now.
   * @return true when enabled
   */
  boolean isEnabled();
}
