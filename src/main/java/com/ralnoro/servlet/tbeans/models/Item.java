package com.ralnoro.servlet.tbeans.models;

/**
 * An entry of a choice: the label shown and the value sent.
 */
public class Item {

  private final String label;
  private final String value;

  /**
   * Creates the entry.
   * @param label the label shown
   * @param value the value sent, or null for none
   */
  public Item(String label, String value) {
    this.label = label;
    this.value = value;
  }

  /** Returns the value sent, or null. */
  public String getValue() {
    return value;
  }

  /** Returns the label shown. */
  public String toString() {
    return label;
  }
}
