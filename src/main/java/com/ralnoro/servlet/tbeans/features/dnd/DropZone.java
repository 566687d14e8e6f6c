package com.ralnoro.servlet.tbeans.features.dnd;

import com.ralnoro.servlet.tbeans.features.JavaScriptHelper;

/**
 * A zone that elements can be dropped on, with the types it accepts: {"acceptedTypes":[...]}.
 */
public class DropZone extends Zone {

  private String[] acceptedTypes;

  /**
   * @param name the zone's name
   */
  public DropZone(String name) {
    super(name);
  }

  /** @return the types accepted, or null */
  public String[] getAcceptedTypes() {
    return acceptedTypes;
  }

  /** @param types the types accepted, or null */
  public void setAcceptedTypes(String[] types) {
    this.acceptedTypes = types;
  }

  protected void writeProperties(JavaScriptHelper js) {
    js.addArrayProperty("acceptedTypes", acceptedTypes); //$NON-NLS-1$
  }
}
