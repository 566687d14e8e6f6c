package com.ralnoro.servlet.tbeans.form.html;

import com.ralnoro.servlet.tbeans.BaseTransformation;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * A one-line text field.
 */
public class TextEntry extends BaseTransformation {

  private int size;
  private String text;

  /**
   * Creates an empty text field.
   */
  public TextEntry() {
  }

  /** Sets the width of the field in characters. */
  public void setSize(int size) {
    this.size = size;
  }

  /** Sets the text the field shows, or null for none. */
  public void setText(String text) {
    this.text = text;
  }

  protected void writeContent(PrintWriter out) throws IOException {
    StringBuffer sb = new StringBuffer("<input type=\"text\""); //$NON-NLS-1$
    Form.attribute(sb, "id", getId()); //$NON-NLS-1$
    Form.attribute(sb, "name", getName()); //$NON-NLS-1$
    Form.attribute(sb, "class", getStyleClass()); //$NON-NLS-1$
    Form.attribute(sb, "value", text); //$NON-NLS-1$
    out.print(sb.append(" size=\"").append(size).append("\">")); //$NON-NLS-1$ //$NON-NLS-2$
  }
}
