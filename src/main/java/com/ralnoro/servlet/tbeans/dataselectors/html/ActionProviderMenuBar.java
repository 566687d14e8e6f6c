package com.ralnoro.servlet.tbeans.dataselectors.html;

import com.ralnoro.actionprovider.ActionListToPopupMenuModelAdapter;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.servlet.tbeans.BaseActionTransformation;
import com.ralnoro.servlet.tbeans.menus.model.PopupMenuItem;
import com.ralnoro.servlet.tbeans.menus.popupmenu.html.PopupMenu;
import com.ralnoro.servlet.util.JavaScriptIncludeHandler;
import com.ralnoro.util.UncheckedException;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

/**
 * A bar of links: the actions that its action provider (else its viewer's) offers for its
 * viewer. Nothing is written when it is invisible or has no provider.
 */
public class ActionProviderMenuBar extends BaseActionTransformation {

  private BaseActionTransformation viewer;

  /**
   * Sets the component the actions are for.
   * @param viewer the viewer
   */
  public void setViewer(BaseActionTransformation viewer) {
    this.viewer = viewer;
  }

  protected void writeContent(PrintWriter out) throws IOException {
    HttpActionProvider ap = getActionProvider();
    if (ap == null && viewer != null) {
      ap = viewer.getActionProvider();
    }
    if (!isVisible() || ap == null) {
      return;
    }
    ActionSupportFilter filter = new ActionSupportFilter(getActionSupportType(), "MENUBAR_AREA", this); //$NON-NLS-1$
    try {
      setFilterAttributes(filter);
    } catch (AttributeSetException e) {
      throw new UncheckedException(e, null);
    }
    List items = new ActionListToPopupMenuModelAdapter(ap.getActions(filter), getRequest());
    JavaScriptIncludeHandler.writeIncludes(out, "SelectorMenuBar", getRequest()); //$NON-NLS-1$
    out.print("<div id=\"" + getId() + "\" class=\"" + (getStyleClass() == null ? "menuBar" : getStyleClass()) + "\">"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    for (int i = 0; i < items.size(); i++) {
      PopupMenuItem item = (PopupMenuItem) items.get(i);
      if (item.isSeparator()) {
        out.print("<span class=\"menuBarSeparator\"></span>"); //$NON-NLS-1$
      } else {
        PopupMenu.writeItem(out, item, "menuBarItem", null); //$NON-NLS-1$
      }
    }
    out.println("</div>"); //$NON-NLS-1$
  }

  /**
   * Sets the attributes of the filter that the actions are built for: "viewerComponent".
   * @param filter the filter
   * @throws AttributeSetException if an attribute cannot be set
   */
  protected void setFilterAttributes(ActionSupportFilter filter) throws AttributeSetException {
    filter.setAttribute("viewerComponent", viewer); //$NON-NLS-1$
  }
}
