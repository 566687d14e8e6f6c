package com.ralnoro.servlet.tbeans.features.dnd;

import com.ralnoro.servlet.tbeans.features.JavaScriptHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The elements of a zone on the page: {"name":...,"elements":[...]}.
 */
public class ZoneInfo {

  private final String name;

  private final List elements = new ArrayList();

  /**
   * @param name the zone's name
   */
  public ZoneInfo(String name) {
    this.name = name;
  }

  /** @return the zone's name */
  public String getName() {
    return name;
  }

  /** @return the elements, in the order added */
  public List getElements() {
    return elements;
  }

  /** @param element the element to add */
  public void addElement(ZoneElement element) {
    elements.add(element);
  }

  /**
   * Writes the zone and its elements as an entry of an array.
   * @param js the helper to write with
   */
  public void write(JavaScriptHelper js) {
    js.startNewObject(null);
    js.addStringProperty("name", name); //$NON-NLS-1$
    js.startNewArray("elements"); //$NON-NLS-1$
    for (int i = 0; i < elements.size(); i++) {
      ((ZoneElement) elements.get(i)).write(js);
    }
    js.closeArray();
    js.closeObject();
  }
}
