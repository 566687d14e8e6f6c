package com.ralnoro.servlet.tbeans.navigationbar;

import com.ralnoro.actionprovider.refresh.PartialRefreshActionHandler;
import com.ralnoro.servlet.tbeans.BaseCompositeTransformation2;
import com.ralnoro.servlet.tbeans.BaseTransformation;

import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * Shows where a page is (such as "rows 21-40 of 57") between first, previous, next and last
 * links. A link refreshes the partial refresh proxy when that is a composite with partial refresh
 * actions on, and requests the page again otherwise.
 */
public abstract class BaseNavigationBar extends BaseTransformation {

  static final String RB_KEY = "BaseNavigationBar."; //$NON-NLS-1$

  /** Returns the 0-based start of the page. */
  protected abstract int getStart();

  /** Returns the size of a page; below 1 for all. */
  protected abstract int getPageSize();

  /** Returns the number of items. */
  protected abstract int getCount();

  /** Returns the name of the items, such as rows, from the bundle. */
  protected abstract String getItemName();

  /** Returns the request parameters that show the page starting at a 0-based item. */
  protected abstract String getNavigationParameters(int start);

  /**
   * Writes the bar.
   * @param out the writer to write to
   * @throws IOException if writing fails
   */
  protected void writeContent(PrintWriter out) throws IOException {
    int start = getStart();
    int count = getCount();
    int size = getPageSize() < 1 ? Math.max(count, 1) : getPageSize();
    int last = count < 1 ? 0 : (count - 1) / size * size;
    out.print("<div id=\"" + getId() + "\"" + (getStyleClass() == null ? "" : " class=\"" + getStyleClass() + "\"") + ">"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    writeLink(out, "first.txt", 0, start > 0); //$NON-NLS-1$
    writeLink(out, "previous.txt", Math.max(0, start - size), start > 0); //$NON-NLS-1$
    out.print(getItemName() + " " + Math.min(start + 1, count) + "-" + Math.min(start + size, count) + " " + RB.getStringResource(RB_KEY, "of.txt", getLocale()) + " " + count + " "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    writeLink(out, "next.txt", start + size, start + size < count); //$NON-NLS-1$
    writeLink(out, "last.txt", last, start < last); //$NON-NLS-1$
    out.println("</div>"); //$NON-NLS-1$
  }

  private void writeLink(PrintWriter out, String key, int start, boolean enabled) {
    String text = RB.getStringResource(RB_KEY, key, getLocale());
    if (enabled) {
      out.print("<a href=\"" + getURL(getNavigationParameters(start)) + "\">" + text + "</a> "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    } else {
      out.print(text + " "); //$NON-NLS-1$
    }
  }

  private String getURL(String parameters) {
    HttpServletRequest request = getRequest();
    if (getPartialRefreshProxy() instanceof BaseCompositeTransformation2
        && ((BaseCompositeTransformation2) getPartialRefreshProxy()).isPartialRefreshActionsEnabled()) {
      return "javascript: void(sas.ajax.doAction('" + (request == null ? "" : request.getContextPath()) //$NON-NLS-1$ //$NON-NLS-2$
          + "/AJAXController?CLASS_PARAMETER=" + PartialRefreshActionHandler.class.getName() //$NON-NLS-1$
          + "&refreshViewerId=" + ((BaseCompositeTransformation2) getPartialRefreshProxy()).getId() + "&" + parameters + "'))"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }
    return (request == null ? "" : request.getRequestURI()) + "?" + parameters; //$NON-NLS-1$ //$NON-NLS-2$
  }
}
