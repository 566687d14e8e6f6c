package com.ralnoro.servlet.tbeans.html;

import com.ralnoro.servlet.tbeans.BaseTransformation;
import com.ralnoro.servlet.util.BaseUtil;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * A text, written as a span with the label's id and style class. The text is escaped for HTML
 * unless encoding is switched off for text that is markup already.
 */
public class Label extends BaseTransformation {

  private String text;
  private boolean encodeText = true;

  /**
   * Creates a label with no text.
   */
  public Label() {
  }

  /**
   * Creates a label with a text.
   * @param text the text
   */
  public Label(String text) {
    this.text = text;
  }

  /**
   * Sets the text.
   * @param text the text
   */
  public void setText(String text) {
    this.text = text;
  }

  /**
   * Sets whether the text is escaped for HTML; on by default.
   * @param encodeText false for text that is markup already
   */
  public void setEncodeText(boolean encodeText) {
    this.encodeText = encodeText;
  }

  /**
   * Writes the span, when the label is visible.
   * @param out the writer to write to
   * @throws IOException if writing fails
   */
  protected void writeContent(PrintWriter out) throws IOException {
    if (!isVisible()) {
      return;
    }
    out.print("<span"); //$NON-NLS-1$
    if (getId() != null) {
      out.print(" id=\"" + getId() + "\""); //$NON-NLS-1$ //$NON-NLS-2$
    }
    if (getStyleClass() != null) {
      out.print(" class=\"" + getStyleClass() + "\""); //$NON-NLS-1$ //$NON-NLS-2$
    }
    out.print(">"); //$NON-NLS-1$
    if (text != null) {
      out.print(encodeText ? BaseUtil.replaceSpecialCharacters(text, 4) : text);
    }
    out.print("</span>"); //$NON-NLS-1$
  }
}
