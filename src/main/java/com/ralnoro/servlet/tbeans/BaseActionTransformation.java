package com.ralnoro.servlet.tbeans;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.actionprovider.HttpActionProviderViewInterface;

/**
 * A component that offers the actions of an action provider, for the kind of viewer its action
 * support type names.
 */
public abstract class BaseActionTransformation extends BaseTransformation implements HttpActionProviderViewInterface {

  private HttpActionProvider actionProvider;
  private String actionSupportType;

  /**
   * Returns the action provider.
   * @return the provider, or null
   */
  public HttpActionProvider getActionProvider() {
    return actionProvider;
  }

  /**
   * Sets the action provider.
   * @param actionProvider the provider
   */
  public void setActionProvider(HttpActionProvider actionProvider) {
    this.actionProvider = actionProvider;
  }

  /**
   * Returns the action support type, which selects the actions offered.
   * @return the type
   */
  public String getActionSupportType() {
    return actionSupportType;
  }

  /**
   * Sets the action support type.
   * @param actionSupportType the type
   */
  public void setActionSupportType(String actionSupportType) {
    this.actionSupportType = actionSupportType;
  }
}
