package com.ralnoro.servlet.tbeans.html;

import com.ralnoro.servlet.tbeans.TransformationInterface;
import com.ralnoro.servlet.tbeans.itemlistmanager.AbstractItemListManager;
import com.ralnoro.servlet.util.JavaScriptIncludeHandler;
import com.ralnoro.swing.models.ValueItemsToTableModelAdapter;
import com.ralnoro.util.ListFactory;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;
import java.util.Locale;

/**
 * Edits a list of values: the editor component that a value is typed into (under
 * ITEMLISTMANAGER_EDITOR), the table of the values, and the buttons that add the typed value and
 * remove or move the selected row. The buttons call the client object that
 * {@link #writeConstructorJavaScript(PrintWriter)} assigns to a variable named by the id: add(url)
 * with the URL that adds a row through the AJAX controller, remove(), moveUp() and moveDown().
 * The template is laid out by the subclass's template key.
 */
public class ValueListEditor extends AbstractItemListManager {

  static final String RB_KEY = "ValueListEditor."; //$NON-NLS-1$

  /** The key of the add button. */
  public static final String BUTTON_ADD = "ITEMLISTMANAGER_ADD_BUTTON"; //$NON-NLS-1$
  /** The key of the remove button. */
  public static final String BUTTON_DELETE = "ITEMLISTMANAGER_DELETE_BUTTON"; //$NON-NLS-1$
  /** The key of the move-up button. */
  public static final String BUTTON_MOVE_UP = "ITEMLISTMANAGER_MOVE_UP_BUTTON"; //$NON-NLS-1$
  /** The key of the move-down button. */
  public static final String BUTTON_MOVE_DOWN = "ITEMLISTMANAGER_MOVE_DOWN_BUTTON"; //$NON-NLS-1$

  private static final String[] BUTTONS = {BUTTON_ADD, BUTTON_DELETE, BUTTON_MOVE_UP, BUTTON_MOVE_DOWN};
  // Per button: its id suffix, text key and client method.
  private static final String[] ACTIONS = {"add", "remove", "moveUp", "moveDown"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

  /** The component that a value is typed into. */
  protected TransformationInterface editorComp;

  private boolean componentsCreated;

  /**
   * Creates the editor with, through {@link #setModel(javax.swing.table.TableModel)}, no model.
   * @param editor the component that a value is typed into
   */
  public ValueListEditor(TransformationInterface editor) {
    editorComp = editor;
    setModel(null);
  }

  /**
   * Returns a predefined button.
   * @param button BUTTON_ADD, BUTTON_DELETE, BUTTON_MOVE_UP or BUTTON_MOVE_DOWN
   * @return the button, or null before the first write
   */
  public TransformationInterface getPredefinedButton(String button) {
    return getComponent(button);
  }

  /**
   * Sets the editor component and the predefined buttons, each 100 % wide. Called on the first
   * write, so that their ids follow the id set by then.
   */
  protected void createComponents() {
    setComponent("ITEMLISTMANAGER_EDITOR", editorComp); //$NON-NLS-1$
    for (int i = 0; i < BUTTONS.length; i++) {
      Button button = new Button();
      button.setId(getId() + "_" + ACTIONS[i] + "Button"); //$NON-NLS-1$ //$NON-NLS-2$
      button.setWidthPercentage(100);
      setComponent(BUTTONS[i], button);
    }
  }

  /**
   * Sets the labels of the predefined buttons in the locale.
   * @param locale the locale
   */
  protected void setLocaleDependentProperties(Locale locale) {
    for (int i = 0; i < BUTTONS.length; i++) {
      Object button = getPredefinedButton(BUTTONS[i]);
      if (button instanceof Button) {
        ((Button) button).setLabel(RB.getStringResource(RB_KEY, ACTIONS[i] + ".txt", locale)); //$NON-NLS-1$
      }
    }
  }

  /**
   * Sets the scripts the predefined buttons run.
   */
  protected void prepareButtonsForWrite() {
    HttpServletRequest request = getRequest();
    String url = (request == null ? "" : request.getContextPath() + "/") //$NON-NLS-1$ //$NON-NLS-2$
        + "AJAXController?CLASS_PARAMETER=" + getClass().getName() //$NON-NLS-1$
        + "&METHOD_PARAMETER=ajax_AddRow&ilmId=" + getId(); //$NON-NLS-1$
    for (int i = 0; i < BUTTONS.length; i++) {
      Object button = getPredefinedButton(BUTTONS[i]);
      if (button instanceof Button) {
        ((Button) button).setOnClick(getId() + "." + ACTIONS[i] + (i == 0 ? "('" + url + "');" : "();")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
      }
    }
  }

  /**
   * Writes the include of the AJAX script, which adds rows.
   * @param out the writer to write to
   * @throws IOException if writing fails
   */
  protected void writeJavaScriptIncludes(PrintWriter out) throws IOException {
    JavaScriptIncludeHandler.writeIncludes(out, "AJAX", getRequest()); //$NON-NLS-1$
  }

  /**
   * Writes the script that creates the client object; writes nothing here.
   * @param out the writer to write to
   */
  protected void writeConstructorJavaScript(PrintWriter out) {
  }

  /**
   * Returns the XML of a navigation bar; this editor has none.
   * @param type the type of navigation bar
   * @param request the request
   * @param response the response
   * @return null
   */
  public String getNavBarXML(String type, HttpServletRequest request, HttpServletResponse response) {
    return null;
  }

  /**
   * Sets the values: a list of value items, or one item.
   * @param value the list, an item, or null for none
   */
  public void setSelectedValue(Object value) {
    List items = ListFactory.newList();
    if (value instanceof List) {
      items.addAll((List) value);
    } else if (value != null) {
      items.add(value);
    }
    setModel(new ValueItemsToTableModelAdapter(items));
  }

  /**
   * Writes the includes, the template and the script that creates the client object, after
   * keeping the editor in the session and setting its labels and button scripts; then drops the
   * request and response.
   * @param out the writer to write to
   * @throws IOException if writing fails
   */
  protected void writeContent(PrintWriter out) throws IOException {
    super.writeContent(out);
    if (!componentsCreated) {
      createComponents();
      componentsCreated = true;
    }
    setLocaleDependentProperties(getLocale());
    prepareButtonsForWrite();
    writeJavaScriptIncludes(out);
    writeTemplate(this, null, out);
    out.print(JavaScriptIncludeHandler.getStartScript());
    writeConstructorJavaScript(out);
    out.print(JavaScriptIncludeHandler.getEndScript(null));
    cleanUpResources();
  }
}
