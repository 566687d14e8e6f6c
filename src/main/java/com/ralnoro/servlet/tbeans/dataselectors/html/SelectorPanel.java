package com.ralnoro.servlet.tbeans.dataselectors.html;

import com.ralnoro.servlet.tbeans.BaseActionCompositeTransformation;
import com.ralnoro.servlet.tbeans.TransformationInterface;
import com.ralnoro.servlet.tbeans.form.html.Form;
import java.io.PrintWriter;

/** SKELETON */
public class SelectorPanel extends BaseActionCompositeTransformation {
  public String getIframeName() { throw new UnsupportedOperationException(); }
  public Form getFormObject() { throw new UnsupportedOperationException(); }
  public String getCommandId() { throw new UnsupportedOperationException(); }
  public TransformationInterface getSelector() { throw new UnsupportedOperationException(); }
  public Object getSelectorModel() { throw new UnsupportedOperationException(); }
  public void setSelectorModel(Object selectorModel) { throw new UnsupportedOperationException(); }
  public void writeSelectorPanelHeader(PrintWriter out) { throw new UnsupportedOperationException(); }
  public void writeSelectorPanelFooter(PrintWriter out) { throw new UnsupportedOperationException(); }
}
