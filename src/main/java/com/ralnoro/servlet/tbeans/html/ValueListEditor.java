package com.ralnoro.servlet.tbeans.html;

import com.ralnoro.servlet.tbeans.TransformationInterface;
import com.ralnoro.servlet.tbeans.itemlistmanager.AbstractItemListManager;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import java.io.IOException;
import java.io.PrintWriter;

/** SKELETON */
public class ValueListEditor extends AbstractItemListManager {
  public static final String BUTTON_ADD = null;
  public static final String BUTTON_DELETE = null;
  public static final String BUTTON_MOVE_UP = null;
  public static final String BUTTON_MOVE_DOWN = null;
  protected TransformationInterface editorComp = null;
  public ValueListEditor(TransformationInterface editor) { throw new UnsupportedOperationException(); }
  public TransformationInterface getPredefinedButton(String button) { throw new UnsupportedOperationException(); }
  protected void createComponents() { throw new UnsupportedOperationException(); }
  protected void prepareButtonsForWrite() { throw new UnsupportedOperationException(); }
  protected void writeJavaScriptIncludes(PrintWriter out) throws IOException { throw new UnsupportedOperationException(); }
  protected void writeConstructorJavaScript(PrintWriter out) { throw new UnsupportedOperationException(); }
  public String getNavBarXML(String type, HttpServletRequest request, HttpServletResponse response) { throw new UnsupportedOperationException(); }
  public void setSelectedValue(Object value) { throw new UnsupportedOperationException(); }
}
