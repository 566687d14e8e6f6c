package com.ralnoro.servlet.tbeans.features.dnd;

import com.ralnoro.servlet.tbeans.features.JavaScriptHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * An element of a zone on the page: {"elementType":... when set,"domId":...,"id":...,
 * "orientation":..., then its other properties}.
 */
public class ZoneElement {

  private final List properties = new ArrayList();

  private String elementType;

  /**
   * @param domId the id of the page element
   * @param id the id sent to the drop handler
   * @param orientation where a drop goes: "HORIZONTAL", "VERTICAL", "REPLACE" or
   *        "HORIZONTALREPLACE"/"VERTICALREPLACE"
   */
  public ZoneElement(String domId, String id, String orientation) {
    addProperty("domId", domId); //$NON-NLS-1$
    addProperty("id", id); //$NON-NLS-1$
    addProperty("orientation", orientation); //$NON-NLS-1$
  }

  /** @param type the element's type, such as "HIDDEN" */
  public void setElementType(String type) {
    this.elementType = type;
  }

  /** Adds a property, written in the order added. */
  public void addProperty(String name, String value) {
    properties.add(new String[] {name, value});
  }

  /**
   * Writes the element as an entry of an array.
   * @param js the helper to write with
   */
  public void write(JavaScriptHelper js) {
    js.startNewObject(null);
    if (elementType != null) {
      js.addStringProperty("elementType", elementType); //$NON-NLS-1$
    }
    for (int i = 0; i < properties.size(); i++) {
      String[] p = (String[]) properties.get(i);
      js.addStringProperty(p[0], p[1]);
    }
    js.closeObject();
  }
}
