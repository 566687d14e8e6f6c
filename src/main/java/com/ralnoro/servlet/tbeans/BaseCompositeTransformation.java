package com.ralnoro.servlet.tbeans;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A component made of other components, laid out by a template. The components are kept by key
 * in the order they are set. The template named by the template key is an HTML file in the
 * templates folder of this package, named after the key without its underscores
 * ("Table_View" is TableView.html). A placeholder %KEY% in it is replaced by the written
 * output of the component under KEY (nothing when the component is absent or invisible), else
 * the class of the style under KEY in the style map, else the template dictionary's value
 * under KEY; %ID% is the composite's id.
 */
public abstract class BaseCompositeTransformation extends BaseTransformation {

  private static final Pattern PLACEHOLDER = Pattern.compile("%([A-Za-z0-9_]+)%"); //$NON-NLS-1$
  private static final Map templates = new ConcurrentHashMap();

  private final LinkedHashMap components = new LinkedHashMap();
  private String templateKey;
  private HashMap templateDictionary;

  /**
   * Sets the component under a key, replacing the one there.
   * @param key the component key
   * @param component the component, or null to keep the key with no component
   * @return the component that was replaced, or null
   */
  public TransformationInterface setComponent(String key, TransformationInterface component) {
    return (TransformationInterface) components.put(key, component);
  }

  /**
   * Returns the component under a key.
   * @param key the component key
   * @return the component, or null
   */
  public TransformationInterface getComponent(String key) {
    return (TransformationInterface) components.get(key);
  }

  /**
   * Removes the component under a key.
   * @param key the component key
   * @return the removed component, or null
   */
  public TransformationInterface removeComponent(String key) {
    return (TransformationInterface) components.remove(key);
  }

  /**
   * Returns the components by key, in the order they were set.
   * @return the components
   */
  public Map getComponents() {
    return components;
  }

  /**
   * Returns the key of the template that lays out the components.
   * @return the template key
   */
  public String getTemplateKey() {
    return templateKey;
  }

  /**
   * Sets the key of the template that lays out the components.
   * @param templateKey the template key
   */
  public void setTemplateKey(String templateKey) {
    this.templateKey = templateKey;
  }

  /**
   * Returns the values that fill the template's other placeholders.
   * @return the dictionary, or null
   */
  public HashMap getTemplateDictionary() {
    return templateDictionary;
  }

  /**
   * Sets the values that fill the template's other placeholders.
   * @param templateDictionary the dictionary
   */
  public void setTemplateDictionary(HashMap templateDictionary) {
    this.templateDictionary = templateDictionary;
  }

  /**
   * Drops the request and response of this composite and, where their own clean-up is on, of
   * its components.
   */
  public void cleanUpResources() {
    if (!isCleanUpResourcesOn()) {
      return;
    }
    super.cleanUpResources();
    Iterator it = components.values().iterator();
    while (it.hasNext()) {
      Object component = it.next();
      if (component instanceof BaseTransformation) {
        ((BaseTransformation) component).cleanUpResources();
      }
    }
  }

  /**
   * Returns the composite's template filled with its components, styles and dictionary.
   * @param composite the composite whose template is filled
   * @return the filled template
   * @throws IOException if a component fails to write
   */
  public String applyTemplate(BaseCompositeTransformation composite) throws IOException {
    return fill(composite, loadTemplate(composite.getTemplateKey()));
  }

  /**
   * Writes the composite's filled template.
   * @param composite the composite whose template is written
   * @param template the template text to fill instead of the one named by the template key, or
   *        null
   * @param out the writer to write to
   * @throws IOException if writing fails
   */
  public void writeTemplate(BaseCompositeTransformation composite, Object template, PrintWriter out) throws IOException {
    if (template == null) {
      out.print(applyTemplate(composite));
    } else {
      out.print(fill(composite, template.toString()));
    }
  }

  private static String fill(BaseCompositeTransformation composite, String template) throws IOException {
    Matcher m = PLACEHOLDER.matcher(template);
    StringBuffer sb = new StringBuffer();
    while (m.find()) {
      m.appendReplacement(sb, Matcher.quoteReplacement(composite.resolve(m.group(1))));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  private String resolve(String key) throws IOException {
    if (components.containsKey(key)) {
      TransformationInterface component = getComponent(key);
      if (component == null || !component.isVisible()) {
        return ""; //$NON-NLS-1$
      }
      if (getRequest() != null) {
        component.setRequest(getRequest());
        component.setResponse(getResponse());
      }
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      component.write(pw);
      pw.flush();
      return sw.toString();
    }
    Object style = getStyleMap().get(key);
    if (style instanceof StyleInfo) {
      return ((StyleInfo) style).getClassid();
    }
    if (templateDictionary != null && templateDictionary.containsKey(key)) {
      return String.valueOf(templateDictionary.get(key));
    }
    if ("ID".equals(key) && getId() != null) { //$NON-NLS-1$
      return getId();
    }
    return ""; //$NON-NLS-1$
  }

  private static String loadTemplate(String templateKey) throws IOException {
    String template = (String) templates.get(templateKey);
    if (template == null) {
      String file = "templates/" + templateKey.replace("_", "") + ".html"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
      InputStream in = BaseCompositeTransformation.class.getResourceAsStream(file);
      if (in == null) {
        throw new IOException("No template " + file); //$NON-NLS-1$
      }
      try (in) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        template = bytes.toString(StandardCharsets.UTF_8);
      }
      templates.put(templateKey, template);
    }
    return template;
  }
}
