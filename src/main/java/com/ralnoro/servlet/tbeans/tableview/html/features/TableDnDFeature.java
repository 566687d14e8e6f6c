/*
 * Makes a TableView's visible columns draggable and droppable in one "Columns" zone, with
 * sas_DnD_Table_handleDrop named as the drop handler. On each write it emits AJAX includes and
 * fast-click protection, fills the zone from the table's current column window, and hands off to
 * DnDFeature keyed by the table id. Element ids are the table id plus "_c" plus a 1-based column
 * number, the numbering TableDnDAction.moveColumn works in.
 */
package com.ralnoro.servlet.tbeans.tableview.html.features;

import com.ralnoro.servlet.tbeans.features.DnDFeature;
import com.ralnoro.servlet.tbeans.features.Feature;
import com.ralnoro.servlet.tbeans.features.dnd.ZoneElement;
import com.ralnoro.servlet.tbeans.features.dnd.ZoneInfo;
import com.ralnoro.servlet.tbeans.tableview.TableColumn;
import com.ralnoro.servlet.tbeans.tableview.ajax.AJAXTableController;
import com.ralnoro.servlet.tbeans.tableview.html.TableView;
import com.ralnoro.servlet.util.JavaScriptIncludeHandler;

import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;
import java.io.Writer;

import javax.swing.table.TableModel;

public class TableDnDFeature extends DnDFeature implements Feature {
	
	private TableView _tableView;
	
	public TableDnDFeature(TableView tableView) {
		_tableView = tableView;
		
		String [] zones = new String [] {"Columns"};
				
		setDragZones(createZoneList(zones, true));
		setDropZones(createZoneList(zones, false));
        setZoneInfos(createZoneInfoList(zones));
        
        setDropHandler("sas_DnD_Table_handleDrop");
	}

	public void write(HttpServletRequest request, Writer out) 
	throws IOException {

		JavaScriptIncludeHandler.writeIncludes(out, "AJAX", request); //$NON-NLS-1$	
		
		AJAXTableController.writeFastClickProtection(out, request, false);

		TableModel model = _tableView.getModel();
		fillZones(model);
		super.write(request, out, _tableView.getId());
	}
	
	private void fillZones(TableModel model)
	{
		// Fill column list
		try
		{
			// Any failure is printed and swallowed, so the rest of the feature is still written.
			fillZone(getZoneInfo("Columns"));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}		
	}
	
	private void fillZone(ZoneInfo zone)
	{
		
		// Start and end are 0-based and inclusive. Example: start 0, end 9 gives elements 1 to 10.
		for (int i = _tableView.getStartColumn(); i <= _tableView.getEndColumn(); i++)
		{
			ZoneElement ze = addZoneElement(zone, i+1);
			addToZoneElement(ze, i+1);

		}
	}
	
	/**
	 * No-op hook for subclasses; it receives the 1-based column number.
	 */
	protected void addToZoneElement(ZoneElement ze, int i)
	{
		
	}

	private ZoneElement addZoneElement(ZoneInfo zone, int i)
	{
		String orientation = "HORIZONTAL";
		String suffix = "_c";
		
		String id = _tableView.getId()+suffix+i;
		
		ZoneElement ze = createZoneElement(zone, id, Integer.toString(i), orientation);
		
		// Calculate Header Text
		
		String header = calculateHeaderText(i);
		ze.addProperty("label", header);
		
		return ze;
	}
	
	private String calculateHeaderText(int i)
	{
		String header;
		TableModel model = _tableView.getModel();

		// Goes back to 0-based. The column's own header wins, then the model's column name when a
		// model index exists, and the result may still be null.
		TableColumn column = _tableView.getColumnModel().getColumn(i-1);
		header = column.getHeaderValue();
		// Fall back to the model's column name when the column has no header
		if (header == null && column.getModelIndex() != -1)
		{
			header = model.getColumnName(column.getModelIndex());
		}

		return header;
	}

	
	private ZoneElement createZoneElement(ZoneInfo zone, String id, String name, String orientation)
	{
		ZoneElement element = new ZoneElement(id, name, orientation);		
        zone.addElement(element);
        return element;
	}

	public TableView getTableView()
	{
		return _tableView;
	}
}
