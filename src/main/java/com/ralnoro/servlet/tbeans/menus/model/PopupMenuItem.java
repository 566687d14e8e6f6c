package com.ralnoro.servlet.tbeans.menus.model;

import java.util.List;

/**
 * An entry of a popup menu: a separator, or an item with a text, an image, a title, and a URL,
 * a script or a cascading menu (a list of items).
 */
public class PopupMenuItem implements PopupMenuItemInterface {

  private boolean separator;
  private boolean disabled;
  private String text;
  private String image;
  private String alternateText;
  private String title;
  private List cascadingMenu;
  private String javascript;
  private String url;

  /** {@inheritDoc} */
  public boolean isSeparator() {
    return separator;
  }

  /**
   * Sets whether the entry is a separator.
   * @param separator true for a separator
   */
  public void setSeparator(boolean separator) {
    this.separator = separator;
  }

  /**
   * Returns whether the item cannot be chosen.
   * @return true when disabled
   */
  public boolean isDisabled() {
    return disabled;
  }

  /**
   * Sets whether the item cannot be chosen.
   * @param disabled true when disabled
   */
  public void setDisabled(boolean disabled) {
    this.disabled = disabled;
  }

  /**
   * Returns the text.
   * @return the text, or null
   */
  public String getText() {
    return text;
  }

  /**
   * Sets the text.
   * @param text the text
   */
  public void setText(String text) {
    this.text = text;
  }

  /**
   * Returns the image location.
   * @return the image, or null
   */
  public String getImage() {
    return image;
  }

  /**
   * Sets the image location.
   * @param image the image
   */
  public void setImage(String image) {
    this.image = image;
  }

  /**
   * Returns the text that stands in for the image.
   * @return the text, or null
   */
  public String getAlternateText() {
    return alternateText;
  }

  /**
   * Sets the text that stands in for the image.
   * @param text the text
   */
  public void setAlternateText(String text) {
    this.alternateText = text;
  }

  /**
   * Returns the title (the tool tip).
   * @return the title, or null
   */
  public String getTitle() {
    return title;
  }

  /**
   * Sets the title (the tool tip).
   * @param title the title
   */
  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Returns the items of the cascading menu.
   * @return the items, or null
   */
  public List getCascadingMenu() {
    return cascadingMenu;
  }

  /**
   * Sets the items of the cascading menu.
   * @param menuModel the items
   */
  public void setCascadingMenu(List menuModel) {
    this.cascadingMenu = menuModel;
  }

  /**
   * Returns the script run when the item is chosen.
   * @return the script, or null
   */
  public String getJavascript() {
    return javascript;
  }

  /**
   * Sets the script run when the item is chosen.
   * @param script the script
   */
  public void setJavascript(String script) {
    this.javascript = script;
  }

  /**
   * Returns the URL opened when the item is chosen.
   * @return the URL, or null
   */
  public String getUrl() {
    return url;
  }

  /**
   * Sets the URL opened when the item is chosen.
   * @param url the URL
   */
  public void setUrl(String url) {
    this.url = url;
  }
}
