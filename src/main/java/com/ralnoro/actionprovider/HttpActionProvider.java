package com.ralnoro.actionprovider;

import com.ralnoro.collection.ContentsChangedEvent;
import com.ralnoro.collection.ContentsChangedListener;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import java.io.IOException;

/** SKELETON: contract shared by the helpers; bodies come with the actions work. */
public class HttpActionProvider {
  /** The provider's name; a new one from Util.getName by default. */
  public String getName() { throw new UnsupportedOperationException(); }
  /** The name plus "_": the prefix of the request parameters of its selectors. */
  public String getParameterPrefix() { throw new UnsupportedOperationException(); }
  /** Builds the actions of the strategies for the filter's viewer (see design.md). */
  public ActionList getActions(ActionSupportFilter filter) { throw new UnsupportedOperationException(); }
  /** The action built with this command id, or null. */
  public BaseAction getAction(String commandId) { throw new UnsupportedOperationException(); }
  /**
   * Runs the command of the action whose id is the CMDID parameter: sets its attributes
   * "request", "response", "actionProvider" (this) and "action", then execute(arg).
   */
  public void executeCommand(HttpServletRequest request, HttpServletResponse response, Object arg) throws IOException { throw new UnsupportedOperationException(); }
  public void addContentsChangedListener(ContentsChangedListener listener) { throw new UnsupportedOperationException(); }
  public void removeContentsChangedListener(ContentsChangedListener listener) { throw new UnsupportedOperationException(); }
  /** Calls contentsChanged of every listener. */
  public void fireContentsChanged(ContentsChangedEvent event) { throw new UnsupportedOperationException(); }
}
