package com.ralnoro.actionprovider;

import com.ralnoro.commands.BaseCommand;
import com.ralnoro.swing.util.Action;

/** SKELETON */
public class BaseAction implements Action {
  public String getId() { throw new UnsupportedOperationException(); }
  public void setId(String id) { throw new UnsupportedOperationException(); }
  public void setCommand(BaseCommand command) { throw new UnsupportedOperationException(); }
  public BaseCommand getCommand() { throw new UnsupportedOperationException(); }
  public void putValue(String key, Object value) { throw new UnsupportedOperationException(); }
  public AttributeDescriptor getAttributeDescriptor(String key) { throw new UnsupportedOperationException(); }
  public Object getValue(String key) { throw new UnsupportedOperationException(); }
  public boolean isEnabled() { throw new UnsupportedOperationException(); }
}
