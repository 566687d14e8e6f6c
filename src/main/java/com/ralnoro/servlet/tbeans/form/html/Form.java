package com.ralnoro.servlet.tbeans.form.html;

import com.ralnoro.servlet.tbeans.BaseTransformation;
import com.ralnoro.servlet.tbeans.TransformationInterface;
import com.ralnoro.servlet.util.BaseUtil;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * An HTML form. Its elements are written between {@link #writeHeader(PrintWriter)} and
 * {@link #writeFooter(PrintWriter)}. With validation enabled, the form checks the components
 * added to it before it is submitted.
 */
public class Form extends BaseTransformation {

  private String method;
  private String action;
  private String target;
  private boolean validationEnabled;
  private final List components = new ArrayList();

  /**
   * Creates a form.
   * @param name the name of the form
   */
  public Form(String name) {
    setName(name);
  }

  /** Sets the method, such as "post". */
  public void setMethod(String method) {
    this.method = method;
  }

  /** Sets the URL the form is sent to. */
  public void setAction(String action) {
    this.action = action;
  }

  /** Sets the name of the window or frame that receives the answer. */
  public void setTarget(String target) {
    this.target = target;
  }

  /** Sets whether the components added to the form are checked before it is sent. */
  public void setValidationEnabled(boolean enabled) {
    this.validationEnabled = enabled;
  }

  /** Returns the components whose values are checked. */
  public List getComponents() {
    return components;
  }

  /** Adds a component whose value is checked. */
  public void addComponent(TransformationInterface component) {
    components.add(component);
  }

  /**
   * Writes the opening form tag.
   * @param out the writer to write to
   */
  public void writeHeader(PrintWriter out) {
    StringBuffer sb = new StringBuffer("<form"); //$NON-NLS-1$
    attribute(sb, "name", getName()); //$NON-NLS-1$
    attribute(sb, "method", method); //$NON-NLS-1$
    attribute(sb, "action", action); //$NON-NLS-1$
    attribute(sb, "target", target); //$NON-NLS-1$
    attribute(sb, "class", getStyleClass()); //$NON-NLS-1$
    if (validationEnabled && !components.isEmpty()) {
      sb.append(" onsubmit=\"return sas_Form_validate(this, ["); //$NON-NLS-1$
      for (int i = 0; i < components.size(); i++) {
        sb.append(i > 0 ? ", '" : "'").append(((TransformationInterface) components.get(i)).getId()).append('\''); //$NON-NLS-1$ //$NON-NLS-2$
      }
      sb.append("]);\""); //$NON-NLS-1$
    }
    out.println(sb.append('>'));
  }

  /**
   * Writes the closing form tag.
   * @param out the writer to write to
   */
  public void writeFooter(PrintWriter out) {
    out.println("</form>"); //$NON-NLS-1$
  }

  /** Appends name="value" with the value escaped for HTML, when the value is not null. */
  static void attribute(StringBuffer sb, String name, Object value) {
    if (value != null) {
      sb.append(' ').append(name).append("=\"").append(BaseUtil.replaceSpecialCharacters(value.toString(), 4)).append('"'); //$NON-NLS-1$
    }
  }
}
