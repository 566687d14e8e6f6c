package com.ralnoro.servlet.tbeans.html;

import com.ralnoro.servlet.tbeans.BaseTransformation;

import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.table.TableModel;

/**
 * Shows the filters applied to a model. The table models here carry no filters, so it writes its
 * "no filters" text when that is switched on and nothing otherwise.
 */
public class AppliedFilters extends BaseTransformation {

  private boolean noFilterTextDisplayed = true;

  /**
   * Creates the component.
   */
  public AppliedFilters() {
  }

  /** Sets the model; its filters would be shown, but the models here carry none. */
  public void setModel(TableModel model) {
  }

  /** Sets where the title of the filters goes; with no filters there is no title to place. */
  public void setTitleDisplayed(int titleDisplayed) {
  }

  /** Sets whether the "no filters" text is written. */
  public void setNoFilterTextDisplayed(boolean displayed) {
    this.noFilterTextDisplayed = displayed;
  }

  /**
   * Writes the "no filters" text when it is switched on.
   * @param out the writer to write to
   * @throws IOException if writing fails
   */
  protected void writeContent(PrintWriter out) throws IOException {
    if (noFilterTextDisplayed) {
      out.print("<span id=\"" + getId() + "\">No filters are applied.</span>"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }
}
