package com.ralnoro.servlet.tbeans.features.dnd;

import com.ralnoro.servlet.tbeans.features.JavaScriptHelper;

/**
 * A named zone of a drag and drop configuration.
 */
public abstract class Zone {

  private final String name;

  /**
   * @param name the zone's name
   */
  protected Zone(String name) {
    this.name = name;
  }

  /** @return the zone's name */
  public String getName() {
    return name;
  }

  /**
   * Writes the zone as "name":{...}.
   * @param js the helper to write with
   */
  public void write(JavaScriptHelper js) {
    js.startNewObject(getName());
    writeProperties(js);
    js.closeObject();
  }

  /**
   * Writes the zone's properties.
   * @param js the helper to write with
   */
  protected abstract void writeProperties(JavaScriptHelper js);
}
