package com.ralnoro.servlet.tbeans.features;

import com.ralnoro.util.Strings;

/**
 * Appends a JavaScript object literal to a buffer, property by property. The buffer is taken as
 * already inside an object (or array) that has no entry yet; entries are separated by commas.
 * Names and strings are written in double quotes; a null string or array is written as null.
 * Inside an array, a null name writes an entry without a name.
 */
public class JavaScriptHelper {

  private final StringBuffer buffer;

  private boolean first = true;

  /**
   * @param buffer the buffer to append to
   */
  public JavaScriptHelper(StringBuffer buffer) {
    this.buffer = buffer;
  }

  /** Adds "name":true or false. */
  public void addBooleanProperty(String name, boolean value) {
    entry(name).append(value);
  }

  /** Adds "name":"value", or "name":null. */
  public void addStringProperty(String name, String value) {
    entry(name).append(quote(value));
  }

  /** Adds "name":["value",...], or "name":null. */
  public void addArrayProperty(String name, String[] values) {
    if (values == null) {
      entry(name).append("null"); //$NON-NLS-1$
      return;
    }
    startNewArray(name);
    for (int i = 0; i < values.length; i++) {
      addStringProperty(null, values[i]);
    }
    closeArray();
  }

  /** Opens "name":{ (or { for a null name). */
  public void startNewObject(String name) {
    entry(name).append('{');
    first = true;
  }

  /** Closes the object last opened. */
  public void closeObject() {
    buffer.append('}');
    first = false;
  }

  /** Opens "name":[ (or [ for a null name). */
  public void startNewArray(String name) {
    entry(name).append('[');
    first = true;
  }

  /** Closes the array last opened. */
  public void closeArray() {
    buffer.append(']');
    first = false;
  }

  private StringBuffer entry(String name) {
    if (!first) {
      buffer.append(',');
    }
    first = false;
    if (name != null) {
      buffer.append(quote(name)).append(':');
    }
    return buffer;
  }

  private static String quote(String s) {
    return s == null ? "null" : "\"" + Strings.escapeForJavaScript(s) + "\""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  }
}
