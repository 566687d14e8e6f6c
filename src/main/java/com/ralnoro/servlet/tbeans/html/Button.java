package com.ralnoro.servlet.tbeans.html;

import com.ralnoro.servlet.tbeans.BaseTransformation;
import com.ralnoro.servlet.util.BaseUtil;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * A push button, written as an input of type button with its label and the script run when it
 * is clicked. A width percentage of zero or more sizes it to that share of its container; a
 * button that is not enabled is written disabled.
 */
public class Button extends BaseTransformation {

  private String label;
  private int widthPercentage = -1;
  private boolean enabled = true;
  private String onClick;

  /**
   * Creates an enabled button with no label.
   */
  public Button() {
  }

  /**
   * Sets the label.
   * @param label the label
   */
  public void setLabel(String label) {
    this.label = label;
  }

  /**
   * Sets the width as a percentage of the container.
   * @param percentage the percentage, or -1 for the button's own width
   */
  public void setWidthPercentage(int percentage) {
    this.widthPercentage = percentage;
  }

  /**
   * Sets whether the button can be clicked.
   * @param enabled false to write it disabled
   */
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * Sets the script run when the button is clicked.
   * @param script the script
   */
  public void setOnClick(String script) {
    this.onClick = script;
  }

  /**
   * Writes the button, when it is visible.
   * @param out the writer to write to
   * @throws IOException if writing fails
   */
  protected void writeContent(PrintWriter out) throws IOException {
    if (!isVisible()) {
      return;
    }
    StringBuffer sb = new StringBuffer("<input type=\"button\""); //$NON-NLS-1$
    attribute(sb, "id", getId()); //$NON-NLS-1$
    attribute(sb, "class", getStyleClass()); //$NON-NLS-1$
    attribute(sb, "value", label); //$NON-NLS-1$
    attribute(sb, "onclick", onClick); //$NON-NLS-1$
    if (widthPercentage >= 0) {
      attribute(sb, "style", "width:" + widthPercentage + "%"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }
    if (!enabled) {
      sb.append(" disabled=\"disabled\""); //$NON-NLS-1$
    }
    out.print(sb.append("/>")); //$NON-NLS-1$
  }

  private static void attribute(StringBuffer sb, String name, String value) {
    if (value != null) {
      sb.append(' ').append(name).append("=\"").append(BaseUtil.replaceSpecialCharacters(value, 4)).append('"'); //$NON-NLS-1$
    }
  }
}
