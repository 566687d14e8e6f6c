package com.ralnoro.actionprovider;

import com.ralnoro.collection.ContentsChangedEvent;

import java.util.Map;

/**
 * An event that an action provider's command fires to the provider's listeners. Its event info
 * holds what the command has to tell them, by name.
 */
public class ActionProviderEvent extends ContentsChangedEvent {

  private final Map eventInfo;

  /**
   * Creates the event.
   * @param source the action provider
   * @param eventInfo what the command tells, by name
   */
  public ActionProviderEvent(Object source, Map eventInfo) {
    super(source);
    this.eventInfo = eventInfo;
  }

  /**
   * Returns what the command tells, by name.
   * @return the event info
   */
  public Map getEventInfo() {
    return eventInfo;
  }
}
