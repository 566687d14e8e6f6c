package com.ralnoro.servlet.tbeans;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.actionprovider.HttpActionProviderInterface;

import java.util.Iterator;

/**
 * A composite whose components offer the actions of one action provider.
 */
public abstract class BaseActionCompositeTransformation extends BaseCompositeTransformation {

  private HttpActionProvider actionProvider;

  /**
   * Returns the action provider.
   * @return the provider, or null
   */
  public HttpActionProvider getActionProvider() {
    return actionProvider;
  }

  /**
   * Sets the action provider; {@link #flushActionProvider()} hands it to the components.
   * @param actionProvider the provider
   */
  public void setActionProvider(HttpActionProvider actionProvider) {
    this.actionProvider = actionProvider;
  }

  /**
   * Hands the action provider, when one is set, to every component that offers actions.
   */
  public void flushActionProvider() {
    if (actionProvider == null) {
      return;
    }
    Iterator it = getComponents().values().iterator();
    while (it.hasNext()) {
      Object component = it.next();
      if (component instanceof HttpActionProviderInterface) {
        ((HttpActionProviderInterface) component).setActionProvider(actionProvider);
      }
    }
  }
}
