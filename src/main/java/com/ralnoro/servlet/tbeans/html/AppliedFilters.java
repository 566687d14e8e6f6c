package com.ralnoro.servlet.tbeans.html;

import com.ralnoro.servlet.tbeans.BaseTransformation;
import com.ralnoro.servlet.util.BaseUtil;
import com.ralnoro.table.FilterAndRankTableModel;
import com.ralnoro.table.FilterAndRankTableModel.FilterAndRank;
import com.ralnoro.text.Message;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.SwingConstants;
import javax.swing.table.TableModel;

/**
 * Shows the filters and ranks in effect for a model, such as "Sales &gt; 1500; top 2 by Sales",
 * with a title, or its "no filters" text when none are and that text is switched on.
 */
public class AppliedFilters extends BaseTransformation {

  static final String RB_KEY = "AppliedFilters."; //$NON-NLS-1$

  private TableModel model;
  private int titleDisplayed = -1;
  private boolean noFilterTextDisplayed = true;

  /**
   * Creates the component.
   */
  public AppliedFilters() {
  }

  /** Sets the model whose filters and ranks are shown; a FilterAndRankTableModel holds them. */
  public void setModel(TableModel model) {
    this.model = model;
  }

  /**
   * Sets where the title goes, as a SwingConstants value: TOP or LEFT before the filters, BOTTOM
   * or RIGHT after them, TOP and BOTTOM on a line of its own; any other value shows no title.
   * @param titleDisplayed the place of the title
   */
  public void setTitleDisplayed(int titleDisplayed) {
    this.titleDisplayed = titleDisplayed;
  }

  /** Sets whether the "no filters" text is written. */
  public void setNoFilterTextDisplayed(boolean displayed) {
    this.noFilterTextDisplayed = displayed;
  }

  /**
   * Writes the filters and ranks in effect with the title, or the "no filters" text.
   * @param out the writer to write to
   * @throws IOException if writing fails
   */
  protected void writeContent(PrintWriter out) throws IOException {
    List texts = new ArrayList();
    if (model instanceof FilterAndRankTableModel) {
      Iterator it = ((FilterAndRankTableModel) model).getFiltersAndRanks().entrySet().iterator();
      while (it.hasNext()) {
        Map.Entry e = (Map.Entry) it.next();
        FilterAndRank f = (FilterAndRank) e.getValue();
        if (f.getOperator().length() > 0) {
          texts.add(Message.format(RB.getStringResource(RB_KEY, f.getOperator() + ".fmt.txt", getLocale()), e.getKey(), f.getValue())); //$NON-NLS-1$
        }
        if (f.getRank().length() > 0) {
          texts.add(Message.format(RB.getStringResource(RB_KEY, f.getRank() + ".fmt.txt", getLocale()), e.getKey(), Integer.valueOf(f.getCount()))); //$NON-NLS-1$
        }
      }
    }
    if (texts.isEmpty() && !noFilterTextDisplayed) {
      return;
    }
    String text = BaseUtil.replaceSpecialCharacters(texts.isEmpty() ? RB.getStringResource(RB_KEY, "noFilters.txt", getLocale()) //$NON-NLS-1$
        : String.join("; ", texts), 4); //$NON-NLS-1$
    String title = "<span class=\"appliedFiltersTitle\">" + BaseUtil.replaceSpecialCharacters(RB.getStringResource(RB_KEY, "title.txt", getLocale()), 4) + "</span>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    String separator = titleDisplayed == SwingConstants.TOP || titleDisplayed == SwingConstants.BOTTOM ? "<br>" : " "; //$NON-NLS-1$ //$NON-NLS-2$
    if (titleDisplayed == SwingConstants.TOP || titleDisplayed == SwingConstants.LEFT) {
      text = title + separator + text;
    } else if (titleDisplayed == SwingConstants.BOTTOM || titleDisplayed == SwingConstants.RIGHT) {
      text = text + separator + title;
    }
    out.print("<div id=\"" + getId() + "\">" + text + "</div>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  }
}
