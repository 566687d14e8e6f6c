package com.ralnoro.servlet.tbeans.html;

import com.ralnoro.servlet.tbeans.BaseTransformation;
import javax.swing.table.TableModel;

/** SKELETON */
public class AppliedFilters extends BaseTransformation {
  public AppliedFilters() { throw new UnsupportedOperationException(); }
  public void setModel(TableModel model) { throw new UnsupportedOperationException(); }
  public void setTitleDisplayed(int titleDisplayed) { throw new UnsupportedOperationException(); }
  public void setNoFilterTextDisplayed(boolean displayed) { throw new UnsupportedOperationException(); }
}
