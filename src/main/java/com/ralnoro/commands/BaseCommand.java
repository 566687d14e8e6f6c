package com.ralnoro.commands;

import java.util.HashMap;

/**
 * A command: named attributes that its caller sets, and {@link #execute(Object)}, which runs it
 * with them.
 */
public abstract class BaseCommand {

  private final HashMap attributes = new HashMap();

  /**
   * Returns an attribute.
   * @param name the attribute's name
   * @return its value, or null
   */
  public Object getAttribute(String name) {
    return attributes.get(name);
  }

  /**
   * Sets an attribute.
   * @param name the attribute's name
   * @param value its value
   */
  public void setAttribute(String name, Object value) {
    attributes.put(name, value);
  }

  /**
   * Runs the command.
   * @param o what the command acts on, as the command defines it
   */
  public abstract void execute(Object o);
}
