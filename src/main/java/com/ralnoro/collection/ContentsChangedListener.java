package com.ralnoro.collection;

import java.util.EventListener;

/**
 * Listens for changes to the contents of a source.
 */
public interface ContentsChangedListener extends EventListener {

  /**
   * Called when the contents of the source changed.
   * @param ev the event
   */
  void contentsChanged(ContentsChangedEvent ev);
}
