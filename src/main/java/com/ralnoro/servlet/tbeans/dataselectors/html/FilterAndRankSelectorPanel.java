package com.ralnoro.servlet.tbeans.dataselectors.html;

import com.ralnoro.actionprovider.ActionProviderEvent;
import com.ralnoro.collection.ContentsChangedEvent;
import com.ralnoro.servlet.tbeans.form.html.ChoiceBox;
import com.ralnoro.servlet.tbeans.form.html.Hidden;
import com.ralnoro.servlet.tbeans.form.html.TextEntry;
import com.ralnoro.servlet.tbeans.html.Button;
import com.ralnoro.servlet.tbeans.html.Label;
import com.ralnoro.servlet.tbeans.models.Item;
import com.ralnoro.servlet.tbeans.tableview.html.TableView;
import com.ralnoro.servlet.util.JavaScriptIncludeHandler;
import com.ralnoro.table.FilterAndRankTableModel;
import com.ralnoro.table.FilterAndRankTableModel.FilterAndRank;
import com.ralnoro.util.Strings;

import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.DefaultComboBoxModel;
import javax.swing.table.TableModel;

/**
 * The filter and rank selector panel, for the column of a table view named by the request's
 * dataItem parameter: a condition (an operator and a value) and a rank (all rows, the top or the
 * bottom N rows), showing the column's current filter and rank, and a button that removes them.
 * The selector servlet's Apply button and the remove button send its form with the action
 * "apply" or "remove"; the answer alerts the error that the command reports. Its selector model
 * is the table view.
 */
public class FilterAndRankSelectorPanel extends SelectorPanel {

  static final String RB_KEY = "FilterAndRankSelectorPanel."; //$NON-NLS-1$
  // The codes of the choices; the first, sent as an empty code, names the text of no choice.
  private static final String[] OPERATORS = {"operator", "EQ", "NE", "LT", "LE", "GT", "GE"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
  private static final String[] RANKS = {"rank", "TOP", "BOTTOM"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

  private Object errorMessage;

  /**
   * Creates the panel.
   * @param id the id, which also names the panel's form and frame
   */
  public FilterAndRankSelectorPanel(String id) {
    setId(id);
    setTemplateKey("Filter_And_Rank_Selector_Panel"); //$NON-NLS-1$
  }

  /**
   * Writes the panel's form.
   * @param out the writer to write to
   * @throws IOException if writing fails
   */
  public void write(PrintWriter out) throws IOException {
    String prefix = getActionProvider().getParameterPrefix();
    String dataItem = getRequest().getParameter("dataItem"); //$NON-NLS-1$
    TableModel model = ((TableView) getSelectorModel()).getModel();
    FilterAndRank current = model instanceof FilterAndRankTableModel ? ((FilterAndRankTableModel) model).getFilterAndRank(dataItem) : null;
    if (current == null) {
      current = new FilterAndRank("", "", "", 0); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }
    setComponent("FILTERANDRANK_DATA_ITEM_LABEL", new Label(text("dataItemLabel"))); //$NON-NLS-1$ //$NON-NLS-2$
    setComponent("FILTERANDRANK_DATA_ITEM_VALUE_LABEL", new Label(dataItem)); //$NON-NLS-1$
    setComponent("FILTERANDRANK_CONDITION_LABEL", new Label(text("conditionLabel"))); //$NON-NLS-1$ //$NON-NLS-2$
    setComponent("FILTERANDRANK_OPERATOR_CHOICE_BOX", choice(prefix + "operator", OPERATORS, current.getOperator())); //$NON-NLS-1$ //$NON-NLS-2$
    setComponent("FILTERANDRANK_VALUE_ENTRY", entry(prefix + "value", current.getValue())); //$NON-NLS-1$ //$NON-NLS-2$
    setComponent("FILTERANDRANK_RANK_LABEL", new Label(text("rankLabel"))); //$NON-NLS-1$ //$NON-NLS-2$
    setComponent("FILTERANDRANK_RANK_CHOICE_BOX", choice(prefix + "rank", RANKS, current.getRank())); //$NON-NLS-1$ //$NON-NLS-2$
    setComponent("FILTERANDRANK_COUNT_ENTRY", entry(prefix + "count", current.getCount() == 0 ? "" : String.valueOf(current.getCount()))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    Button remove = new Button();
    remove.setLabel(text("remove")); //$NON-NLS-1$
    remove.setOnClick(getSubmitScript("remove")); //$NON-NLS-1$
    setComponent("FILTERANDRANK_REMOVE_BUTTON", remove); //$NON-NLS-1$
    getFormObject().setTarget(getIframeName());
    writeSelectorPanelHeader(out);
    Hidden.writeElement(out, null, "APNAME", getActionProvider().getName(), true); //$NON-NLS-1$
    Hidden.writeElement(out, null, "CMDID", getCommandId(), true); //$NON-NLS-1$
    Hidden.writeElement(out, null, prefix + "action", "", true); //$NON-NLS-1$ //$NON-NLS-2$
    Hidden.writeElement(out, null, prefix + "dataItem", dataItem, true); //$NON-NLS-1$
    out.println(applyTemplate(this));
    writeSelectorPanelFooter(out);
    cleanUpResources();
  }

  /**
   * Returns the script that sends the form with the action "apply".
   * @return the script
   */
  public String getApplyScript() {
    return getSubmitScript("apply"); //$NON-NLS-1$
  }

  private String getSubmitScript(String action) {
    return "var f = document.forms['" + getFormObject().getName() + "']; f['" + getActionProvider().getParameterPrefix() //$NON-NLS-1$ //$NON-NLS-2$
        + "action'].value = '" + action + "'; f.submit();"; //$NON-NLS-1$ //$NON-NLS-2$
  }

  private String text(String name) {
    return RB.getStringResource(RB_KEY, name + ".txt", getLocale()); //$NON-NLS-1$
  }

  private ChoiceBox choice(String name, String[] codes, String selected) {
    DefaultComboBoxModel model = new DefaultComboBoxModel();
    for (int i = 0; i < codes.length; i++) {
      Item item = new Item(text(codes[i]), i == 0 ? "" : codes[i]); //$NON-NLS-1$
      model.addElement(item);
      if (item.getValue().equals(selected)) {
        model.setSelectedItem(item);
      }
    }
    ChoiceBox choice = new ChoiceBox();
    choice.setName(name);
    choice.setModel(model);
    return choice;
  }

  private static TextEntry entry(String name, String text) {
    TextEntry entry = new TextEntry();
    entry.setName(name);
    entry.setSize(8);
    entry.setText(text);
    return entry;
  }

  /**
   * Records the error that the command reports, or none.
   * @param ev the event
   */
  public void contentsChanged(ContentsChangedEvent ev) {
    if (ev instanceof ActionProviderEvent) {
      errorMessage = ((ActionProviderEvent) ev).getEventInfo().get("filterAndRankError"); //$NON-NLS-1$
    }
  }

  /**
   * Writes an alert of the error that the command reported, if any.
   * @param out the writer to write to
   */
  public void writeRemoteScriptCommands(PrintWriter out) {
    if (errorMessage != null) {
      out.println(JavaScriptIncludeHandler.getStartScript() + "alert(\"" + Strings.escapeForJavaScript(errorMessage.toString()) + "\");" //$NON-NLS-1$ //$NON-NLS-2$
          + JavaScriptIncludeHandler.getEndScript(null));
      errorMessage = null;
    }
  }
}
