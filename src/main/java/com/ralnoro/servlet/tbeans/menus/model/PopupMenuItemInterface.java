package com.ralnoro.servlet.tbeans.menus.model;

/**
 * An entry of a popup menu model.
 */
public interface PopupMenuItemInterface {

  /**
   * Returns whether the entry is a separator.
   * @return true for a separator
   */
  boolean isSeparator();
}
