/*
 * Builds the HTML component for a value picker: a table view composite whose inner table view
 * shows up to 100 rows per page, with no row header, zero cell spacing and padding, and cells
 * drawn by a renderer that is given the data type. Style lookups fall back to a shared default
 * map. At render time the inner table is rendered to a string and inserted, with the component id,
 * into the template dictionary before the template is written.
 */
package com.ralnoro.servlet.tbeans.valuepicker;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.servlet.tbeans.ImmutableStyleInfo;
import com.ralnoro.servlet.tbeans.tableview.TableColumnModel;
import com.ralnoro.servlet.tbeans.tableview.TableRowModel;
import com.ralnoro.servlet.tbeans.tableview.html.TableView;
import com.ralnoro.servlet.tbeans.tableview.html.TableViewComposite;
import com.ralnoro.servlet.util.ComponentSessionManager;
import com.ralnoro.servlet.util.JavaScriptIncludeHandler;
import com.ralnoro.util.MapWithDefaults;

import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;

import javax.swing.table.TableModel;

public class ValuePickerTableViewComposite extends TableViewComposite {
	/**
	 * Shared by every instance and filled once; each instance's style map falls back to it through
	 * MapWithDefaults.
	 */
	private static final HashMap defaultStyleMap = new HashMap();
	public static final String DEFAULT_TEMPLATE_FILE_NAME = "ValuePickerTableView.html";
	public static String VALUEPICKER_SOURCE_STYLE = "VALUEPICKER_SOURCE_STYLE";
	public static String VALUEPICKER_SOURCE_FIXED_STYLE = "VALUEPICKER_SOURCE_FIXED_STYLE";
	public static String VALUEPICKER_TABLE_STYLE = "VALUEPICKER_TABLE_STYLE";
	public static String VALUEPICKER_TABLE_CELL_STYLE = "VALUEPICKER_TABLE_CELL_STYLE";
	private DataTypeInterface dataType;

	/**
	 * Synchronized together with the empty check, so concurrent first constructions fill the
	 * shared HashMap only once.
	 */
	private static synchronized void setupDefaultStyleMap() {
		if (defaultStyleMap.size() == 0) {
			defaultStyleMap.put(VALUEPICKER_SOURCE_STYLE, new ImmutableStyleInfo("valuePickerSource"));
			defaultStyleMap.put(VALUEPICKER_TABLE_STYLE, new ImmutableStyleInfo("mainTable valuePickerTable"));
			defaultStyleMap.put(VALUEPICKER_TABLE_CELL_STYLE, new ImmutableStyleInfo("tableData valuePickerCell"));
			defaultStyleMap.put("TABLEVIEW_CONTAINER_STYLE", new ImmutableStyleInfo("tableContainer"));
			defaultStyleMap.put("TABLEVIEW_CONTENT_STYLE", new ImmutableStyleInfo("tableContent"));
		}
	}

	public ValuePickerTableViewComposite() {
		this(null, null, null, null);
	}

	public ValuePickerTableViewComposite(DataTypeInterface dataType) {
		this(null, null, null, dataType);
	}

	public ValuePickerTableViewComposite(TableModel tm, TableColumnModel cm, TableRowModel rm, DataTypeInterface dataType) {
		super(tm, cm, rm);
		this.dataType = dataType;
		// The defaults are filled and attached before the lookups below, so those lookups can fall
		// back to these entries.
		ValuePickerTableViewComposite.setupDefaultStyleMap();
		((MapWithDefaults) getStyleMap()).setDefaultMap(defaultStyleMap);
		setTemplateKey("Value_Picker_Table_View");

		setPartialRefreshActionsEnabled(true);
		TableView tv = (TableView) getComponent("TABLEVIEW_TABLEDATA");
		tv.setRowPageSize(100);

		getStyleMap().put("TABLEVIEW_CONTENT_STYLE",
		                  getStyleMap().get(ValuePicker.VALUEPICKER_SOURCE_STYLE));
		tv.getStyleMap().put("TABLEVIEW_DATA_STYLE",
		                     getStyleMap().get(ValuePicker.VALUEPICKER_TABLE_CELL_STYLE));
		tv.getStyleMap().put("TABLEVIEW_STYLE",
		                     getStyleMap().get(ValuePicker.VALUEPICKER_TABLE_STYLE));
		tv.setRowHeaderVisible(false);
		tv.setCellSpacing(0);
		tv.setCellPadding(0);
		tv.setDefaultRenderer(new ValuePickerTableCellRenderer(dataType));
	}

	/**
	 * Discards the given provider without storing it.
	 */
	@Override
	public void setActionProvider(HttpActionProvider provider) {
		// Do nothing
	}

	/**
	 * The AJAX includes are written before the template, so they come ahead of the table markup in
	 * the output.
	 */
	@Override
	protected void writeContent(PrintWriter out) throws IOException {
		flushActionProvider();
    	TableView tv = (TableView) getComponent("TABLEVIEW_TABLEDATA");
    	if (isPartialRefreshActionsEnabled()) {
    		JavaScriptIncludeHandler.writeIncludes(out, "AJAX", getRequest());
    		// With no partial refresh proxy, the component stores itself in the session under its
    		// id; when there is no request, nothing is stored.
    		if (getPartialRefreshProxy() == null) {
    			HttpServletRequest request = getRequest();
    			if (request != null) {
    				ComponentSessionManager.getSessionManager(request).put(getId(), this);
    			}
    		}
    	}

    	// The dictionary is created lazily and stored back, so the entries below reach
    	// writeTemplate.
    	HashMap dictionary = getTemplateDictionary();
    	if (dictionary == null) {
    		dictionary = new HashMap(1);
    		setTemplateDictionary(dictionary);
    	}
    	dictionary.put("TABLEVIEW_ID", getId());

    	// The inner table gets the current request and response before it renders; if there is no
    	// table, the VALUEPICKER_TABLEDATA entry is left as it was.
    	if ( tv != null ) {
    		tv.setRequest(getRequest());
    		tv.setResponse(getResponse());
        	dictionary.put("VALUEPICKER_TABLEDATA", tv.toString());
    	}
    	writeTemplate(this, null, out);
    }
}
