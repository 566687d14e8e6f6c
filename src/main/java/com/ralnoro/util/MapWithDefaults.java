package com.ralnoro.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A map that falls back on a map of defaults for the keys it does not hold itself. The
 * defaults are shared, not copied, so putting a key here never changes them.
 */
public class MapWithDefaults extends HashMap {

  private Map defaultMap;

  /**
   * Sets the map of defaults.
   * @param defaultMap the defaults, or null for none
   */
  public void setDefaultMap(Map defaultMap) {
    this.defaultMap = defaultMap;
  }

  /**
   * Returns the value under the key here, else the default under it.
   * @param key the key
   * @return the value, or null
   */
  public Object get(Object key) {
    if (super.containsKey(key) || defaultMap == null) {
      return super.get(key);
    }
    return defaultMap.get(key);
  }

  /**
   * Returns whether the key is held here or in the defaults.
   * @param key the key
   * @return true when held
   */
  public boolean containsKey(Object key) {
    return super.containsKey(key) || (defaultMap != null && defaultMap.containsKey(key));
  }
}
