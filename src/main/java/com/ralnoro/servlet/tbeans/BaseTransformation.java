package com.ralnoro.servlet.tbeans;

import com.ralnoro.util.MapWithDefaults;
import com.ralnoro.util.UncheckedException;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;
import java.util.Map;

/**
 * The base of the components. It holds the id, name, description, visibility, the request and
 * response being written for, the locale, the style attributes and the style map. Components
 * are kept in the session between requests, so {@link #cleanUpResources()} drops the request
 * and response once a component has been written.
 */
public abstract class BaseTransformation implements TransformationInterface {

  private String id;
  private String name;
  private String description;
  private boolean visible = true;
  private HttpServletRequest request;
  private HttpServletResponse response;
  private Locale locale;
  private String style;
  private String styleClass;
  private String tagProlog;
  private boolean cleanUpResourcesOn = true;
  private TransformationInterface2 partialRefreshProxy;
  private final MapWithDefaults styleMap = new MapWithDefaults();

  /**
   * Returns the id of this component.
   * @return the id
   */
  public String getId() {
    return id;
  }

  /**
   * Sets the id of this component.
   * @param id the id
   */
  public void setId(String id) {
    this.id = id;
  }

  /**
   * Returns the name of this component.
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the name of this component.
   * @param name the name
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Returns the description of this component.
   * @return the description
   */
  public String getDescription() {
    return description;
  }

  /**
   * Sets the description of this component.
   * @param description the description
   */
  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Returns whether this component is written; true by default.
   * @return true when visible
   */
  public boolean isVisible() {
    return visible;
  }

  /**
   * Sets whether this component is written.
   * @param visible true to write it
   */
  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  /**
   * Returns the request being written for.
   * @return the request, or null
   */
  public HttpServletRequest getRequest() {
    return request;
  }

  /**
   * Sets the request being written for.
   * @param request the request
   */
  public void setRequest(HttpServletRequest request) {
    this.request = request;
  }

  /**
   * Returns the response being written to.
   * @return the response, or null
   */
  public HttpServletResponse getResponse() {
    return response;
  }

  /**
   * Sets the response being written to.
   * @param response the response
   */
  public void setResponse(HttpServletResponse response) {
    this.response = response;
  }

  /**
   * Returns the locale set on this component, else the locale of its request, else the default
   * locale.
   * @return the locale
   */
  public Locale getLocale() {
    if (locale != null) {
      return locale;
    }
    if (request != null) {
      return request.getLocale();
    }
    return Locale.getDefault();
  }

  /**
   * Sets the locale and updates the texts that depend on it.
   * @param locale the locale
   */
  public void setLocale(Locale locale) {
    this.locale = locale;
    setLocaleDependentProperties(getLocale());
  }

  /**
   * Updates the texts that depend on the locale. Does nothing here.
   * @param locale the locale
   */
  protected void setLocaleDependentProperties(Locale locale) {
  }

  /**
   * Returns the inline style.
   * @return the style
   */
  public String getStyle() {
    return style;
  }

  /**
   * Sets the inline style.
   * @param style the style
   */
  public void setStyle(String style) {
    this.style = style;
  }

  /**
   * Returns the style sheet class.
   * @return the class
   */
  public String getStyleClass() {
    return styleClass;
  }

  /**
   * Sets the style sheet class.
   * @param styleClass the class
   */
  public void setStyleClass(String styleClass) {
    this.styleClass = styleClass;
  }

  /**
   * Sets the style sheet class from a style.
   * @param styleInfo the style, or null for none
   */
  public void setStyleInfo(StyleInfo styleInfo) {
    setStyleClass(styleInfo == null ? null : styleInfo.getClassid());
  }

  /**
   * Returns the extra attributes written into the component's element.
   * @return null here: none
   */
  public String getCustomAttributes() {
    return null;
  }

  /**
   * Returns the text written before the component.
   * @return the prolog
   */
  public String getTagProlog() {
    return tagProlog;
  }

  /**
   * Sets the text written before the component.
   * @param tagProlog the prolog
   */
  public void setTagProlog(String tagProlog) {
    this.tagProlog = tagProlog;
  }

  /**
   * Returns the text written after the component.
   * @return null here: none
   */
  public String getTagEpilog() {
    return null;
  }

  /**
   * Returns the style map: the styles of the component's parts by key, falling back on the
   * class-wide defaults set with {@link MapWithDefaults#setDefaultMap(Map)}.
   * @return the style map
   */
  public Map getStyleMap() {
    return styleMap;
  }

  /**
   * Returns the component that refreshes in place of this one, as set by its composite.
   * @return the proxy, or null
   */
  public TransformationInterface2 getPartialRefreshProxy() {
    return partialRefreshProxy;
  }

  /**
   * Sets the component that refreshes in place of this one.
   * @param proxy the proxy, or null
   */
  public void setPartialRefreshProxy(TransformationInterface2 proxy) {
    this.partialRefreshProxy = proxy;
  }

  /**
   * Sets whether {@link #cleanUpResources()} drops the request and response; on by default.
   * @param on true to drop them
   */
  public void setCleanUpResourcesOn(boolean on) {
    this.cleanUpResourcesOn = on;
  }

  /**
   * Returns whether {@link #cleanUpResources()} drops the request and response.
   * @return true when it does
   */
  protected boolean isCleanUpResourcesOn() {
    return cleanUpResourcesOn;
  }

  /**
   * Drops the request and response, when clean-up is on.
   */
  public void cleanUpResources() {
    if (cleanUpResourcesOn) {
      request = null;
      response = null;
    }
  }

  /**
   * Writes this component: what {@link #writeContent(PrintWriter)} writes.
   * @param out the writer to write to
   * @throws IOException if writing fails
   */
  public void write(PrintWriter out) throws IOException {
    writeContent(out);
  }

  /**
   * Writes the markup of this component. Writes nothing here.
   * @param out the writer to write to
   * @throws IOException if writing fails
   */
  protected void writeContent(PrintWriter out) throws IOException {
  }

  /**
   * Returns the id of the element that holds this component when it is written inside a
   * container: its id plus "_container".
   * @return the container id
   */
  public String getContainerId() {
    return getId() + "_container"; //$NON-NLS-1$
  }

  /**
   * Writes what {@link #writeContent(PrintWriter)} writes inside the container element, which a
   * partial refresh fills again.
   * @param out the writer to write to
   * @throws IOException if writing fails
   */
  protected void writeInContainer(PrintWriter out) throws IOException {
    out.print("<div id=\"" + getContainerId() + "\">"); //$NON-NLS-1$ //$NON-NLS-2$
    writeContent(out);
    out.println("</div>"); //$NON-NLS-1$
  }

  /**
   * Writes only what goes inside the container element, for the given request.
   * @param request the request of the refresh
   * @param response the response of the refresh
   * @param out the writer to write to
   * @throws IOException if writing fails
   */
  public void writePartialRefresh(HttpServletRequest request, HttpServletResponse response, PrintWriter out) throws IOException {
    setRequest(request);
    setResponse(response);
    writeContent(out);
  }

  /**
   * Returns what {@link #write(PrintWriter)} writes.
   * @return the markup
   */
  public String toString() {
    StringWriter sw = new StringWriter();
    try {
      write(new PrintWriter(sw));
    } catch (IOException e) {
      throw new UncheckedException(e, null);
    }
    return sw.toString();
  }
}
