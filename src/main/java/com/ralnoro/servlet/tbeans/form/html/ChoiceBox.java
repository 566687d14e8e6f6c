package com.ralnoro.servlet.tbeans.form.html;

import com.ralnoro.servlet.tbeans.BaseTransformation;
import javax.swing.ComboBoxModel;

/** SKELETON */
public class ChoiceBox extends BaseTransformation {
  public ChoiceBox() { throw new UnsupportedOperationException(); }
  public void setModel(ComboBoxModel model) { throw new UnsupportedOperationException(); }
  public void setOnChange(String script) { throw new UnsupportedOperationException(); }
}
