package com.ralnoro.servlet.tbeans;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;

/**
 * A composite that refreshes in part. It is written inside its container element; a partial
 * refresh writes only its inner markup. The components it stands in for, by key, take it as
 * their partial refresh proxy, so their actions refresh the whole composite.
 */
public abstract class BaseCompositeTransformation2 extends BaseActionCompositeTransformation implements TransformationInterface2 {

  private final HashMap partialRefreshProxies = new HashMap();
  private boolean partialRefreshActionsEnabled;

  /**
   * Writes this composite inside its container element.
   * @param out the writer to write to
   * @throws IOException if writing fails
   */
  public void write(PrintWriter out) throws IOException {
    writeInContainer(out);
  }

  /**
   * Returns whether the actions of this composite refresh it in part; off by default.
   * @return true when they do
   */
  public boolean isPartialRefreshActionsEnabled() {
    return partialRefreshActionsEnabled;
  }

  /**
   * Sets whether the actions of this composite refresh it in part.
   * @param enabled true to refresh in part
   */
  public void setPartialRefreshActionsEnabled(boolean enabled) {
    this.partialRefreshActionsEnabled = enabled;
  }

  /**
   * Sets the component that refreshes in place of the component under a key, now and for the
   * components set under that key later.
   * @param componentKey the component key
   * @param proxy the proxy
   */
  public void setPartialRefreshProxy(String componentKey, TransformationInterface2 proxy) {
    partialRefreshProxies.put(componentKey, proxy);
    Object component = getComponent(componentKey);
    if (component instanceof BaseTransformation) {
      ((BaseTransformation) component).setPartialRefreshProxy(proxy);
    }
  }

  /**
   * Sets the component under a key; it takes the proxy set for that key.
   * @param key the component key
   * @param component the component
   * @return the component that was replaced, or null
   */
  public TransformationInterface setComponent(String key, TransformationInterface component) {
    if (component instanceof BaseTransformation && partialRefreshProxies.containsKey(key)) {
      ((BaseTransformation) component).setPartialRefreshProxy((TransformationInterface2) partialRefreshProxies.get(key));
    }
    return super.setComponent(key, component);
  }
}
