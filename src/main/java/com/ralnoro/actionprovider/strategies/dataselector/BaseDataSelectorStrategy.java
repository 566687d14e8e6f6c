package com.ralnoro.actionprovider.strategies.dataselector;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.dataselector.SelectorActionUtil;
import java.util.Locale;

/** SKELETON */
public abstract class BaseDataSelectorStrategy {
  public BaseDataSelectorStrategy() { throw new UnsupportedOperationException(); }
  public BaseDataSelectorStrategy(boolean isHTML, SelectorActionUtil util) { throw new UnsupportedOperationException(); }
  protected void initializeActionAttributes(BaseAction action, String areaTypeKey, Locale locale) { throw new UnsupportedOperationException(); }
  public void setLocaleDependentDefaultAttributes(BaseAction action, String areaTypeKey, Locale locale) { throw new UnsupportedOperationException(); }
  public int getActionStatus(BaseAction action, ActionSupportFilter viewer) { throw new UnsupportedOperationException(); }
  protected Object getUtilObject() { throw new UnsupportedOperationException(); }
  protected void initialize() { throw new UnsupportedOperationException(); }
  protected void addDynamicValueInfo(String key, Object arg1, Object arg2) { throw new UnsupportedOperationException(); }
  protected Object getDynamicValue(String key, ActionSupportFilter viewer, Object value) { throw new UnsupportedOperationException(); }
}
