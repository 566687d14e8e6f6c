/*
 * Serves a drag-and-drop request for a table. It finds the TableView or TableViewComposite stored
 * in the session under the request's id, then either moves an existing column or inserts
 * business-model data items as new columns. After that it renders the whole component again and
 * returns it in an AJAX packet. A request without sourceId is handled as an add, and one with
 * sourceId as a move. The parsed parameters live in fields, so parseParameters has to run before
 * moveColumn() or addColumn().
 */
package com.ralnoro.servlet.tbeans.tableview.html.features;

import com.ralnoro.iquery.IQueryServicesException;
import com.ralnoro.iquery.metadata.business.BusinessModel;
import com.ralnoro.iquery.metadata.business.BusinessQuery;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.iquery.metadata.business.Role;
import com.ralnoro.servlet.tbeans.tableview.ajax.AJAXPacket;
import com.ralnoro.servlet.tbeans.tableview.html.TableView;
import com.ralnoro.servlet.tbeans.tableview.html.TableViewComposite;
import com.ralnoro.storage.iquery.BusinessQueryToTableModelAdapter;
import com.ralnoro.table.MoveColumnInterface;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSession;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public class TableDnDAction 
{
	/**
	 * Set by both constructors. _tableViewComposite is set only by the composite constructor, and
	 * it decides which object is rendered and whose container id is sent back.
	 */
	TableView _tableView;
	TableViewComposite _tableViewComposite;
	
	private String _sourceId;
	private String []_sourceItemIds;
	private String _targetId;
	private String _placement;


	TableDnDAction(TableView tableView)
	{
		_tableView = tableView;
	}

	TableDnDAction(TableViewComposite tableViewComposite)
	{
		_tableViewComposite = tableViewComposite;
		_tableView = convertToTableView(tableViewComposite);
	}


	public static void servletInvocationMethod(HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		// Get component identifier
		String id = request.getParameter("id");

		// Strip the "_tv" suffix so a TableView id maps to its TableViewComposite
		if (id.endsWith("_tv"))
			id = id.substring(0, id.length() - 3);

		// Get Session Object
		HttpSession session = request.getSession();			

		// Look up the component in the session
		Object tbeanObj = session.getAttribute(id);
		handleAction(request, response, tbeanObj);
	}


	private static void handleAction(HttpServletRequest request, HttpServletResponse response, Object tbeanObj)
	throws Exception
	{
		// Any object that is not a composite is cast to TableView.
		TableDnDAction action = (tbeanObj instanceof TableViewComposite) ? new TableDnDAction((TableViewComposite) tbeanObj) : new TableDnDAction((TableView) tbeanObj);
		action.moveColumn(request, response);		
		AJAXPacket packet = new AJAXPacket();
		action.sendEntireTable(packet);
		packet.send(response);		
	}
	
	private static TableView convertToTableView(Object tbeanObj)
	{
		if (tbeanObj instanceof TableViewComposite)
		{
			TableViewComposite composite = (TableViewComposite) tbeanObj;
			return (TableView)composite.getComponent("TABLEVIEW_TABLEDATA");
		}
		else
			return (TableView)tbeanObj;
	}

	void moveColumn(HttpServletRequest request, HttpServletResponse response)
	{		
		// Stored on the table because generateEntireTable reads the request and response back from
		// it to render.
		_tableView.setRequest(request);
		_tableView.setResponse(response);

		parseParameters(request);
		
		// Without sourceId the drag carries data items rather than a column. Add failures are
		// printed and not rethrown, so the table is still sent back.
		if (_sourceId == null)
		{
			try 
			{
				addColumn();
			} 
			catch (IQueryServicesException e) 
			{
				e.printStackTrace();
			}
			return;
		}
		
		moveColumn();
	}
	
	/**
	 * Positions are 1-based, and placement counts as "before" unless isBefore is exactly "false".
	 * Example: source 2, target 5, after gives 6, then 5 because the source lies to the left.
	 * Example: source 5, target 2, before stays 2. A MoveColumnInterface model gets 0-based
	 * positions; otherwise the TableView gets the 1-based ones.
	 */
	public void moveColumn()
	{		
		int sourceCol = Integer.parseInt(_sourceId);
		int targetCol =  Integer.parseInt(_targetId);
		boolean before = !"false".equals(_placement);

		if (!before)
			targetCol++;
		
		if (sourceCol < targetCol)
			targetCol--;
		
        Object columnMover = null; 
        if (_tableView.getModel() instanceof MoveColumnInterface)
        {
        	columnMover = _tableView.getModel();
        	sourceCol--;
        	targetCol--;
        }
        else
        	columnMover = _tableView;
		((MoveColumnInterface)columnMover).moveColumn(sourceCol, targetCol);
	}
	
	/**
	 * Converts to 0-based and inserts before the target; "after" adds one back. For target 3 that
	 * gives 2 (before) or 3 (after). The model must be a BusinessQueryToTableModelAdapter.
	 */
	public void addColumn() throws IQueryServicesException
	{		
		int targetCol =  Integer.parseInt(_targetId);
		boolean before = !"false".equals(_placement);
		
		targetCol--;

		if (!before)
			targetCol++;
       
		BusinessQueryToTableModelAdapter adapter = (BusinessQueryToTableModelAdapter) _tableView.getModel();
        BusinessQuery bq = adapter.getModel();
        BusinessModel bm = bq.getBusinessModel();
        List availableDIs = bm.getObjects(true, DataItem.class);
        
        ArrayList sourceDIs = new ArrayList();
        // Each id is matched by result-set id against every data item in the business model. Ids
        // with no match are skipped, and every match is kept.
        for (int j = 0; j < _sourceItemIds.length; j++)
        {
            // Get source Data Item id
            String sId = _sourceItemIds[j];

            // Get source DI
            for (int i = 0; i < availableDIs.size(); i++)
            {
                DataItem di = ((DataItem)availableDIs.get(i));
                if (sId.equals(di.getResultSetID()))
                {
                    sourceDIs.add(di);
                }
            }
        }

        // Items go in one after another from targetCol, in the order of the request.
        for (int i = 0; i < sourceDIs.size(); i++)
        {
        	DataItem di = (DataItem) sourceDIs.get(i);
        	bq.insertResultItemsAt(di, Role.COLUMN, targetCol + i);
        }
        
        adapter.refreshBusinessQuery(bq);
        adapter.refresh();
	}
	

	private void parseParameters(HttpServletRequest request)
	{
		_sourceId = request.getParameter("sourceId");
		_sourceItemIds = request.getParameterValues("sourceDII");
		_targetId = request.getParameter("targetId");
		_placement = request.getParameter("isBefore");

	}
	
	
	private void sendEntireTable(AJAXPacket packet) throws IOException
	{

		String html = generateEntireTable();
		packet.add(html, "type", "table");

		// Uses the composite's container id when a composite is present and the table's otherwise,
		// falling back to "tableDIV_" plus the table id.
		String id = null;
		if (_tableViewComposite != null)
		{
			id = _tableViewComposite.getContainerId();
		}
		else
		{
			id = _tableView.getContainerId();
		}
		
		if (id == null)
		{
			id = "tableDIV_"+_tableView.getId();
		}
		packet.set("containerId", id);
	}

	
	private String generateEntireTable() throws IOException
	{
        StringWriter strOut = new StringWriter();
        PrintWriter strPrintWriter = new PrintWriter(strOut);

    	HttpServletRequest request = _tableView.getRequest();
    	HttpServletResponse response = _tableView.getResponse();
        // Renders through writePartialRefresh into a string buffer instead of the response.
        if (_tableViewComposite != null)
        	_tableViewComposite.writePartialRefresh(request, response, strPrintWriter);
        else
        	_tableView.writePartialRefresh(request, response, strPrintWriter);
        
        return strOut.toString();

	}
}
