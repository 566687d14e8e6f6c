package com.ralnoro.servlet.tbeans.menus.popupmenu.html;

import com.ralnoro.servlet.tbeans.BaseTransformation;
import com.ralnoro.servlet.tbeans.menus.model.PopupMenuItem;
import com.ralnoro.servlet.util.BaseUtil;
import com.ralnoro.servlet.util.JavaScriptIncludeHandler;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * A popup menu: a hidden element with one entry per item of its model (a list of
 * PopupMenuItem), and the scripts that open it when the elements it is attached to receive
 * their event.
 */
public class PopupMenu extends BaseTransformation {

  private List model;
  private final ArrayList attachments = new ArrayList();

  /**
   * Creates a menu.
   * @param id the id of the menu's element
   */
  public PopupMenu(String id) {
    setId(id);
  }

  /**
   * Sets the items.
   * @param model a list of PopupMenuItem
   */
  public void setModel(List model) {
    this.model = model;
  }

  /**
   * Opens the menu when an element receives an event.
   * @param elementId the element's id
   * @param event the event attribute, such as "oncontextmenu"
   */
  public void attachTo(String elementId, String event) {
    attachments.add(new String[] {elementId, event});
  }

  /**
   * Writes the menu to a Writer.
   * @param out the writer
   * @throws IOException if writing fails
   */
  public void write(Writer out) throws IOException {
    PrintWriter pw = new PrintWriter(out);
    write(pw);
    pw.flush();
  }

  protected void writeContent(PrintWriter out) throws IOException {
    if (!isVisible()) {
      return;
    }
    JavaScriptIncludeHandler.writeIncludes(out, "PopupMenu", getRequest()); //$NON-NLS-1$
    JavaScriptIncludeHandler.writeIncludes(out, "SelectorMenuBar", getRequest()); //$NON-NLS-1$
    writeMenu(out, getId(), model);
    out.print(JavaScriptIncludeHandler.getStartScript());
    for (int i = 0; i < attachments.size(); i++) {
      String[] a = (String[]) attachments.get(i);
      out.println("sas_PopupMenu_attach('" + a[0] + "', '" + a[1] + "', '" + getId() + "');"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    }
    out.print(JavaScriptIncludeHandler.getEndScript(null));
  }

  private void writeMenu(PrintWriter out, String menuId, List items) {
    out.println("<div id=\"" + menuId + "\" class=\"popupMenu\" style=\"display:none\">"); //$NON-NLS-1$ //$NON-NLS-2$
    for (int i = 0; items != null && i < items.size(); i++) {
      PopupMenuItem item = (PopupMenuItem) items.get(i);
      if (item.isSeparator()) {
        out.println("<div class=\"popupMenuSeparator\"></div>"); //$NON-NLS-1$
      } else if (item.getCascadingMenu() != null && !item.isDisabled()) {
        String subId = menuId + "_" + i; //$NON-NLS-1$
        out.println("<div class=\"popupMenuItem\" onmouseover=\"sas_PopupMenu_openSubmenu('" + menuId + "', '" + subId + "', this)\">" //$NON-NLS-1$ //$NON-NLS-2$
            + esc(item.getText()) + "</div>"); //$NON-NLS-1$
        writeMenu(out, subId, item.getCascadingMenu());
      } else {
        writeItem(out, item, "popupMenuItem", "sas_PopupMenu_close('" + getId() + "');"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        out.println();
      }
    }
    out.println("</div>"); //$NON-NLS-1$
  }

  /**
   * Writes an item as a link that opens its URL or runs its script, or a disabled item as text
   * in a span of the style class plus "Disabled".
   * @param out the writer
   * @param item the item
   * @param styleClass the style class of the link
   * @param onclick the script run on click before the item's own, or null
   */
  public static void writeItem(PrintWriter out, PopupMenuItem item, String styleClass, String onclick) {
    String title = item.getTitle() == null ? "" : " title=\"" + esc(item.getTitle()) + "\""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    String body = (item.getImage() == null ? "" : "<img src=\"" + esc(item.getImage()) + "\" alt=\"" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        + esc(item.getAlternateText()) + "\"/>") + esc(item.getText()); //$NON-NLS-1$
    if (item.isDisabled()) {
      out.print("<span class=\"" + styleClass + "Disabled\"" + title + ">" + body + "</span>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
      return;
    }
    if (item.getJavascript() != null) {
      onclick = (onclick == null ? "" : onclick) + item.getJavascript() + ";return false;"; //$NON-NLS-1$ //$NON-NLS-2$
    }
    out.print("<a class=\"" + styleClass + "\" href=\"" + esc(item.getUrl() == null ? "#" : item.getUrl()) + "\"" + title //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        + (onclick == null ? "" : " onclick=\"" + esc(onclick) + "\"") + ">" + body + "</a>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
  }

  private static String esc(String text) {
    return text == null ? "" : BaseUtil.replaceSpecialCharacters(text, 4); //$NON-NLS-1$
  }
}
