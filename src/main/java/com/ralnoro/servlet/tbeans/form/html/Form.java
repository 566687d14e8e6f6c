package com.ralnoro.servlet.tbeans.form.html;

import com.ralnoro.servlet.tbeans.BaseTransformation;
import com.ralnoro.servlet.tbeans.TransformationInterface;
import java.io.PrintWriter;
import java.util.List;

/** SKELETON */
public class Form extends BaseTransformation {
  public Form(String name) { throw new UnsupportedOperationException(); }
  public void setMethod(String method) { throw new UnsupportedOperationException(); }
  public void setAction(String action) { throw new UnsupportedOperationException(); }
  public void setTarget(String target) { throw new UnsupportedOperationException(); }
  public void setValidationEnabled(boolean enabled) { throw new UnsupportedOperationException(); }
  public void writeHeader(PrintWriter out) { throw new UnsupportedOperationException(); }
  public void writeFooter(PrintWriter out) { throw new UnsupportedOperationException(); }
  public List getComponents() { throw new UnsupportedOperationException(); }
  public void addComponent(TransformationInterface component) { throw new UnsupportedOperationException(); }
}
