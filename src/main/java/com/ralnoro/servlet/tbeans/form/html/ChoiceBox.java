package com.ralnoro.servlet.tbeans.form.html;

import com.ralnoro.servlet.tbeans.BaseTransformation;
import com.ralnoro.servlet.tbeans.models.Item;
import com.ralnoro.servlet.util.BaseUtil;

import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.ComboBoxModel;

/**
 * A drop-down choice, written as a select element with an option for each entry of its model.
 * An {@link Item} entry sends its value; other entries send their string form.
 */
public class ChoiceBox extends BaseTransformation {

  private ComboBoxModel model;
  private String onChange;

  /**
   * Creates a choice box with no entries.
   */
  public ChoiceBox() {
  }

  /** Sets the entries; the model's selected item is selected. */
  public void setModel(ComboBoxModel model) {
    this.model = model;
  }

  /** Sets the script run when the selection changes, written as it is. */
  public void setOnChange(String script) {
    this.onChange = script;
  }

  /** Appends the attributes of the select element other than id, name, class and onchange. */
  protected void appendAttributes(StringBuffer sb) {
  }

  protected void writeContent(PrintWriter out) throws IOException {
    StringBuffer sb = new StringBuffer("<select"); //$NON-NLS-1$
    Form.attribute(sb, "id", getId()); //$NON-NLS-1$
    Form.attribute(sb, "name", getName()); //$NON-NLS-1$
    Form.attribute(sb, "class", getStyleClass()); //$NON-NLS-1$
    appendAttributes(sb);
    if (onChange != null) {
      sb.append(" onchange=\"").append(onChange).append('"'); //$NON-NLS-1$
    }
    sb.append(">\n"); //$NON-NLS-1$
    for (int i = 0; model != null && i < model.getSize(); i++) {
      Object entry = model.getElementAt(i);
      Object value = entry instanceof Item ? ((Item) entry).getValue() : entry;
      sb.append("<option"); //$NON-NLS-1$
      Form.attribute(sb, "value", value == null ? "" : value); //$NON-NLS-1$ //$NON-NLS-2$
      if (entry == model.getSelectedItem()) {
        sb.append(" selected"); //$NON-NLS-1$
      }
      sb.append('>').append(BaseUtil.replaceSpecialCharacters(String.valueOf(entry), 4)).append("</option>\n"); //$NON-NLS-1$
    }
    out.print(sb.append("</select>")); //$NON-NLS-1$
  }
}
