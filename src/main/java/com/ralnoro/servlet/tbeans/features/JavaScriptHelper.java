package com.ralnoro.servlet.tbeans.features;


/** SKELETON */
public class JavaScriptHelper {
  public JavaScriptHelper(StringBuffer buffer) { throw new UnsupportedOperationException(); }
  public void addBooleanProperty(String name, boolean value) { throw new UnsupportedOperationException(); }
  public void addStringProperty(String name, String value) { throw new UnsupportedOperationException(); }
  public void addArrayProperty(String name, String[] values) { throw new UnsupportedOperationException(); }
  public void startNewObject(String name) { throw new UnsupportedOperationException(); }
  public void closeObject() { throw new UnsupportedOperationException(); }
  public void startNewArray(String name) { throw new UnsupportedOperationException(); }
  public void closeArray() { throw new UnsupportedOperationException(); }
}
