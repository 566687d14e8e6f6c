/*
 * Builds an HTML table component out of a paged TableView, column and row navigation bars, a
 * hidden menu bar, hidden title and footer labels and a hidden applied-filters panel, each
 * registered with the composite base class under a string key. The main constructor registers the
 * table first because the other default parts look it up by its key. One model field holds the
 * table model and is pushed to the table, menu bar and applied filters when it changes. At render
 * time writeContent may add AJAX includes and a session registration, puts the id into the
 * template dictionary, and writes the "Table_View" template.
 */
package com.ralnoro.servlet.tbeans.tableview.html;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.servlet.tbeans.BaseActionTransformation;
import com.ralnoro.servlet.tbeans.BaseCompositeTransformation2;
import com.ralnoro.servlet.tbeans.ImmutableStyleInfo;
import com.ralnoro.servlet.tbeans.dataselectors.html.ActionProviderMenuBar;
import com.ralnoro.servlet.tbeans.dataselectors.html.RelationalMenuBar;
import com.ralnoro.servlet.tbeans.html.AppliedFilters;
import com.ralnoro.servlet.tbeans.html.Label;
import com.ralnoro.servlet.tbeans.navigationbar.BaseNavigationBar;
import com.ralnoro.servlet.tbeans.navigationbar.html.TableColumnNavigationBar;
import com.ralnoro.servlet.tbeans.navigationbar.html.TableRowNavigationBar;
import com.ralnoro.servlet.tbeans.tableview.BaseTableView;
import com.ralnoro.servlet.tbeans.tableview.TableColumnModel;
import com.ralnoro.servlet.tbeans.tableview.TableRowModel;
import com.ralnoro.servlet.util.ComponentSessionManager;
import com.ralnoro.servlet.util.JavaScriptIncludeHandler;
import com.ralnoro.util.MapWithDefaults;
import com.ralnoro.util.Util;

import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

@SASScope("ALL")
public class TableViewComposite extends BaseCompositeTransformation2 implements TableViewCompositeKeysInterface, TableViewCompositeStyleKeysInterface {

  static final String RB_KEY = "TableViewComposite."; //$NON-NLS-1$
  @SASScope
  public static final String DEFAULT_TEMPLATE_FILE_NAME = "TableView.html"; //$NON-NLS-1$

  private TableModel dataModel;  // The TableModel that the TableView is using.

  /**
   * Shared by every instance and installed as the fallback map behind each instance's style map,
   * so a change to it changes the defaults of all instances.
   */
  private static final HashMap defaultStyleMap = new HashMap();

  /**
   * The size check inside a synchronized method means that concurrent first constructions fill the
   * map only once; later calls leave it as it is.
   */
  private static synchronized void setupDefaultStyleMap() {
    if (defaultStyleMap.size() == 0) {
      defaultStyleMap.put("TABLEVIEW_CONTAINER_STYLE", new ImmutableStyleInfo("tableContainer")); //$NON-NLS-1$ //$NON-NLS-2$
      defaultStyleMap.put("TABLEVIEW_CONTENT_STYLE", new ImmutableStyleInfo("tableContent")); //$NON-NLS-1$ //$NON-NLS-2$
      defaultStyleMap.put("TABLEVIEW_TITLE_STYLE", new ImmutableStyleInfo("tableTitle")); //$NON-NLS-1$ //$NON-NLS-2$
      defaultStyleMap.put("TABLEVIEW_FOOTER_STYLE", new ImmutableStyleInfo("tableFooter")); //$NON-NLS-1$ //$NON-NLS-2$
      defaultStyleMap.put("TABLEVIEW_TOOLBAR_STYLE", new ImmutableStyleInfo("tableToolBar")); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  public TableViewComposite() {
    this(null, null, null);
  }

  public TableViewComposite(TableModel tableModel) {
    this(tableModel, null, null);
  }

  public TableViewComposite(TableModel tableModel, TableColumnModel columnModel) {
    this(tableModel, columnModel, null);
  }

  /**
   * The id is set first because every child id is getId() plus a suffix such as "_tv", "_cnb" or
   * "_rnb". Null models are passed straight to the TableView.
   */
  public TableViewComposite(TableModel tm, TableColumnModel cm, TableRowModel rm) {

    setId(Util.getName("tvc")); //$NON-NLS-1$

    // Configure the Table
    TableView table = new TableView(tm, cm, rm);
    // TableDnDAction strips this "_tv" suffix to get back the composite's id.
    table.setId(getId() + "_tv"); //$NON-NLS-1$
    // By default one page shows 20 rows and 10 columns.
    table.setRowPageSize(20);
    table.setColumnPageSize(10);

    // Set the styles on TVC
    setupDefaultStyleMap();
    ((MapWithDefaults)getStyleMap()).setDefaultMap(defaultStyleMap);

    // Wire up the TableViewComposite with its main objects
    setComponent("TABLEVIEW_TABLEDATA", table); //$NON-NLS-1$
    // The navigation bar factories read TABLEVIEW_TABLEDATA and return null when no BaseTableView
    // is found there, so the table must be registered before this point.
    setComponent("TABLEVIEW_COLUMN_NAVIGATIONBAR", getDefaultColumnNavigationBar()); //$NON-NLS-1$
    setComponent("TABLEVIEW_ROW_NAVIGATIONBAR", getDefaultRowNavigationBar()); //$NON-NLS-1$
    // The menu bar is built before setModel runs, so getModel() still returns null here and
    // setModel below supplies the model. When tm is null, setModel sees no change and does
    // nothing.
    setComponent("TABLEVIEW_MENUBAR", getDefaultMenuBar()); //$NON-NLS-1$
    setComponent("TABLEVIEW_TITLE", getDefaultTitle()); //$NON-NLS-1$
    setComponent("TABLEVIEW_FOOTER", getDefaultFooter()); //$NON-NLS-1$
    setComponent("TABLEVIEW_APPLIEDFILTERS", getDefaultAppliedFilters()); //$NON-NLS-1$
    // The composite's model is the table's, handed on to the menu bar and applied filters.
    setModel(tm);

    setDefaultRefreshProxyRelationships();

    // Set the template to be used
    setTemplateKey("Table_View"); //$NON-NLS-1$
  }

  public TableViewComposite(final int numRows, final int numColumns) {
    // DefaultTableModel of the given size; its cells start out empty.
    this(new DefaultTableModel(numRows, numColumns));
  }

  @SuppressWarnings("serial")
  public TableViewComposite(final Object rowData[][], final Object columnNames[]) {
    // Wraps the caller's arrays without copying, so edits write through into rowData. The column
    // count comes from columnNames, so every row must have at least that many entries, and every
    // cell reports itself as editable.
    this(new AbstractTableModel() {
      public String getColumnName(int column) {
        return columnNames[column].toString();
      }

      public int getRowCount() {
        return rowData.length;
      }

      public int getColumnCount() {
        return columnNames.length;
      }

      public Object getValueAt(int row, int col) {
        return rowData[row][col];
      }

      public boolean isCellEditable(int row, int column) {
        return true;
      }

      public void setValueAt(Object value, int row, int col) {
        rowData[row][col] = value;
        fireTableCellUpdated(row, col);
      }
    });
  }

  public TableViewComposite(final Vector rowData, final Vector columnNames) {
    // Same live wrapping for Vectors; each element of rowData must itself be a Vector with at
    // least columnNames.size() entries.
    this(new AbstractTableModel() {
      public String getColumnName(int column) {
        return columnNames.elementAt(column).toString();
      }

      public int getRowCount() {
        return rowData.size();
      }

      public int getColumnCount() {
        return columnNames.size();
      }

      public Object getValueAt(int row, int column) {
        return ((Vector) rowData.elementAt(row)).elementAt(column);
      }

      public boolean isCellEditable(int row, int column) {
        return true;
      }

      public void setValueAt(Object value, int row, int column) {
        ((Vector) rowData.elementAt(row)).setElementAt(value, column);
        fireTableCellUpdated(row, column);
      }
    });
  }

  @SASScope
  protected BaseNavigationBar getDefaultColumnNavigationBar() {
    // Returns null when the table slot holds anything other than a BaseTableView.
    Object table = getComponent("TABLEVIEW_TABLEDATA"); //$NON-NLS-1$
    if (table instanceof BaseTableView) {
      TableColumnNavigationBar cnb = new TableColumnNavigationBar(((BaseTableView) table));
      cnb.setId(getId() + "_cnb"); //$NON-NLS-1$
      return cnb;
    }
    return null;
  }

  @SASScope
  protected BaseNavigationBar getDefaultRowNavigationBar() {
    Object table = getComponent("TABLEVIEW_TABLEDATA"); //$NON-NLS-1$
    if (table instanceof BaseTableView) {
      TableRowNavigationBar rnb = new TableRowNavigationBar(((BaseTableView) table));
      rnb.setId(getId() + "_rnb"); //$NON-NLS-1$
      return rnb;
    }
    return null;
  }

  @SASScope
  protected Label getDefaultTitle() {
    // Placeholder text that stays hidden until a caller makes the label visible; the footer below
    // follows the same pattern.
    Label title = new Label("TABLEVIEW TITLE"); //$NON-NLS-1$
    title.setVisible(false);
    title.setId(getId() + "_title"); //$NON-NLS-1$
    return title;
  }

  @SASScope
  protected Label getDefaultFooter() {
    Label footer = new Label("TABLEVIEW FOOTER"); //$NON-NLS-1$
    footer.setVisible(false);
    footer.setId(getId() + "_footer"); //$NON-NLS-1$
    return footer;
  }

  @SASScope
  protected ActionProviderMenuBar getDefaultMenuBar() {
    // Takes whatever model is current, which is null during construction. The viewer is linked
    // only when the table is a BaseActionTransformation.
    RelationalMenuBar mb = new RelationalMenuBar();
    mb.setModel(getModel());
    mb.setVisible(false);
    Object table = getComponent("TABLEVIEW_TABLEDATA"); //$NON-NLS-1$
    if(table instanceof BaseActionTransformation){
      mb.setViewer(((BaseActionTransformation)table));
    }
    mb.setId(getId() + "_mb"); //$NON-NLS-1$
    return mb;
  }

  protected AppliedFilters getDefaultAppliedFilters() {
    AppliedFilters appliedFilters = new AppliedFilters();
    appliedFilters.setId(getId() + "_af"); //$NON-NLS-1$
    // The title is placed on the right, and no text is shown when there are no filters.
    appliedFilters.setTitleDisplayed(SwingConstants.RIGHT);
    appliedFilters.setNoFilterTextDisplayed(false);
    appliedFilters.setVisible(false);
    return appliedFilters;
  }

  public TableModel getModel() {
    return dataModel;
  }

  public void setModel(TableModel tableModel) {
    // Compares by identity, so passing the same instance again skips propagation. Children that
    // are not of the expected type are left untouched.
    if (dataModel != tableModel) {
      dataModel = tableModel;

      Object o = getComponent("TABLEVIEW_TABLEDATA"); //$NON-NLS-1$
      if (o != null && o instanceof TableView) {
        ((TableView) o).setModel(dataModel);
      }

      o = getComponent("TABLEVIEW_MENUBAR"); //$NON-NLS-1$
      if (o != null && o instanceof RelationalMenuBar) {
        ((RelationalMenuBar) o).setModel(dataModel);
      }

      o = getComponent("TABLEVIEW_APPLIEDFILTERS"); //$NON-NLS-1$
      if (o != null && o instanceof AppliedFilters) {
        ((AppliedFilters) o).setModel(dataModel);
      }
    }
  }

  protected void writeContent(PrintWriter out) throws IOException {
    flushActionProvider();

    // With partial refresh on, the AJAX scripts are written. If no proxy sits above this composite
    // and a request exists, the composite is stored in the session manager under its own id, so
    // later requests can find it.
    if (isPartialRefreshActionsEnabled()) {
      JavaScriptIncludeHandler.writeIncludes(out, "AJAX", getRequest()); //$NON-NLS-1$

      if (getPartialRefreshProxy() == null) {
        HttpServletRequest request = getRequest();

        if (request != null) {
          ComponentSessionManager mgr = ComponentSessionManager.getSessionManager(request);

          mgr.put(getId(), this);
        }
      }
    }

    HashMap dictionary = getTemplateDictionary();
    // The dictionary is created only when it is missing. TABLEVIEW_ID is overwritten on every
    // render, so it always matches the current id.
    if (dictionary == null) {
      dictionary = new HashMap(1);
      setTemplateDictionary(dictionary);
    }
    dictionary.put("TABLEVIEW_ID", getId()); //$NON-NLS-1$

    writeTemplate(this, null, out);
  }

  /**
   * Makes this composite the partial-refresh proxy for all seven child keys.
   */
  private void setDefaultRefreshProxyRelationships() {
    setPartialRefreshProxy("TABLEVIEW_TABLEDATA", this); //$NON-NLS-1$
    setPartialRefreshProxy("TABLEVIEW_COLUMN_NAVIGATIONBAR", this); //$NON-NLS-1$
    setPartialRefreshProxy("TABLEVIEW_ROW_NAVIGATIONBAR", this); //$NON-NLS-1$
    setPartialRefreshProxy("TABLEVIEW_MENUBAR", this); //$NON-NLS-1$
    setPartialRefreshProxy("TABLEVIEW_TITLE", this); //$NON-NLS-1$
    setPartialRefreshProxy("TABLEVIEW_FOOTER", this); //$NON-NLS-1$
    setPartialRefreshProxy("TABLEVIEW_APPLIEDFILTERS", this); //$NON-NLS-1$
  }
}
