package com.ralnoro.collection;

import java.util.EventObject;

/**
 * Tells a {@link ContentsChangedListener} that the contents of its source changed.
 */
public class ContentsChangedEvent extends EventObject {

  /**
   * Creates the event.
   * @param source what changed
   */
  public ContentsChangedEvent(Object source) {
    super(source);
  }
}
