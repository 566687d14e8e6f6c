package com.ralnoro.servlet.tbeans.menus.model;


/** SKELETON */
public interface PopupMenuItemInterface {
  boolean isSeparator();
}
