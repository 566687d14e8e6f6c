package com.ralnoro.servlet.tbeans.form.html;

import java.io.PrintWriter;

/**
 * Writes hidden form fields.
 */
public class Hidden {

  /**
   * Writes a hidden field.
   * @param out the writer to write to
   * @param id the id of the field, or null for none
   * @param name the name of the field
   * @param value the value
   * @param encode true to escape the value for HTML
   */
  public static void writeElement(PrintWriter out, String id, String name, String value, boolean encode) {
    StringBuffer sb = new StringBuffer("<input type=\"hidden\""); //$NON-NLS-1$
    Form.attribute(sb, "id", id); //$NON-NLS-1$
    Form.attribute(sb, "name", name); //$NON-NLS-1$
    if (encode) {
      Form.attribute(sb, "value", value); //$NON-NLS-1$
    } else {
      sb.append(" value=\"").append(value).append('"'); //$NON-NLS-1$
    }
    out.println(sb.append('>'));
  }
}
