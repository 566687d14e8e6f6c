package com.ralnoro.servlet.tbeans.features.dnd;

import com.ralnoro.servlet.tbeans.features.JavaScriptHelper;

/**
 * A zone whose elements can be dragged, with the type of what is dragged: {"type":...}.
 */
public class DragZone extends Zone {

  private String type;

  /**
   * @param name the zone's name
   */
  public DragZone(String name) {
    super(name);
  }

  /** @param type the type of the elements dragged from this zone */
  public void setType(String type) {
    this.type = type;
  }

  protected void writeProperties(JavaScriptHelper js) {
    js.addStringProperty("type", type); //$NON-NLS-1$
  }
}
