package com.ralnoro.servlet.tbeans.ipage.iform;

import com.ralnoro.servlet.tbeans.ipage.BaseIPage;
import java.io.IOException;
import java.io.PrintWriter;

/** SKELETON */
public abstract class BaseIFormElement extends BaseIPage {
  public void setParentIForm(IForm form) { throw new UnsupportedOperationException(); }
  public void setAcceptURL(String url) { throw new UnsupportedOperationException(); }
  public void setAcceptLabel(String label) { throw new UnsupportedOperationException(); }
  public void write(PrintWriter out, boolean last) throws IOException { throw new UnsupportedOperationException(); }
}
