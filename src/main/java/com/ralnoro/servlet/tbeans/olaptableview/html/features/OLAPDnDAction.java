/*
 * Carries out a drag-and-drop rearrangement of OLAP items between the row and column axes, or
 * their removal, and then sends the re-rendered table back over AJAX. servletInvocationMethod()
 * finds the component in the session, and handleAction() wraps it, reuses or builds a roles-based
 * model, and runs update(request). That call parses the request parameters and then runs
 * baseUpdate(). baseUpdate() finds the insertion index, takes the target axis items out of the
 * model, collects the dragged items, reorders the target list and writes it back under the target
 * role. update() saves the column, row and background lists first and restores them if any step
 * throws.
 */
package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.dataselectors.dataitems.OLAPTableRoles;
import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.business.BusinessQuery;
import com.ralnoro.iquery.metadata.business.Role;
import com.ralnoro.servlet.tbeans.BaseTransformation2;
import com.ralnoro.servlet.tbeans.TransformationInterface;
import com.ralnoro.servlet.tbeans.tableview.ajax.AJAXPacket;
import com.ralnoro.storage.iquery.BusinessQueryToOLAPDataSetAdapter;
import com.ralnoro.storage.olap.OLAPDataSetInterface;
import com.ralnoro.util.log.CommonLoggerInterface;
import com.ralnoro.util.log.LoggerRepository2;
import com.ralnoro.util.log.fs.ServicesLogFactory;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSession;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Contains parameter values passed by DnD JavaScript and
 * handles the actual involved operations.
 */
public class OLAPDnDAction {
	/**
	 * Shared by every step: item lookups, measure tests, removals and the final write-back all go
	 * through this model.
	 */
	OLAPDnDDataModel _model;
	private String[] _sourceItemIds;
	private String _sourceHeader;
	private String _sourceAxis;
	private String _targetHeader;
	private String _targetAxis;
	private String _placement;

	/**
	 * Filled by buildItemLists() on each update; _allItems covers every available item and is used
	 * to resolve ids and headers not currently placed.
	 */
	private List _allItems;
	private List _selectedItems; // included items
	/**
	 * The list being reordered; findTargetOtherAxis() may replace it, together with _targetRole,
	 * with the cross axis's items.
	 */
	private List _targetAxisItems;
	private Role _targetRole;

	public OLAPDnDAction(BusinessQueryToOLAPDataSetAdapter dataset) {
		this(new BQOLAPDnDDataModel(dataset));
	}

	public OLAPDnDAction(OLAPDnDDataModel model) {
		_model = model;
	}

	public OLAPDnDDataModel update(HttpServletRequest request) throws Exception {
		parseParameters(request);
		return update();
	}

	private void parseParameters(HttpServletRequest request) {
		_sourceItemIds = request.getParameterValues("sourceDII");

		_sourceHeader = request.getParameter("sourceHeader");
		_sourceAxis = request.getParameter("sourceAxis");

		_targetHeader = request.getParameter("header");
		_targetAxis = request.getParameter("axis");
		// An axis value of "1" means rows and any other value means columns; a missing axis
		// parameter throws NullPointerException here.
		_targetRole = _targetAxis.equals("1") ? Role.ROW : Role.COLUMN;

		// The isBefore parameter holds the placement, which can be "false", "CENTER" or another
		// value.
		_placement = request.getParameter("isBefore");
	}

	private void buildItemLists() throws MetadataException {
		_allItems = _model.getAvailableItems();
		_selectedItems = _model.getSelectedItems(); // only selected!

		_targetAxisItems = _model.getItems(_targetRole);
	}

	/**
	 * Saves the current axis contents before mutating; on any exception the finally block clears
	 * the selection, re-adds the saved lists by role and refreshes, and the exception still
	 * propagates to the caller.
	 */
	public OLAPDnDDataModel update() throws Exception { // make sure it restores on error

		List buCols = _model.getItems(Role.COLUMN);
		List buRows = _model.getItems(Role.ROW);
		List buBg = _model.getItems(Role.BACKGROUND);

		boolean completed = false;
		try {
			baseUpdate();
			completed = true;
		} finally {
			if (!completed) {
				_model.removeItems(_model.getSelectedItems());
				_model.addItems(buCols, Role.COLUMN);
				_model.addItems(buRows, Role.ROW);
				_model.addItems(buBg, Role.BACKGROUND);
				_model.refreshModel();
			}
		}

		return _model;
	}

	public OLAPDnDDataModel baseUpdate() throws Exception {
		// Only the exact string "false" means insert after, so null, "true" and "CENTER" all count
		// as before.
		boolean isBefore = "false".equals(_placement) ? false : true;

		buildItemLists();

		// Must run before the target items are removed from the model, because it may switch the
		// target to the cross axis.
		int targetIndex = findTargetIndex(isBefore); // may modify _targetRole

		// The target axis is emptied in the model and rebuilt at the end from the reordered list,
		// so the list order becomes the new axis order.
		_model.removeItems(_targetAxisItems);

		// A center drop replaces the target item: it is dropped from the list before the sources
		// are inserted at its position.
		if ("CENTER".equals(_placement) && targetIndex >= 0) {
			_targetAxisItems.remove(targetIndex); // remove the target item too
		}

		List sourceItems = new ArrayList();
		targetIndex = removeAllSourceItems(sourceItems, targetIndex);

		// Example: the axis is [A,B,C] and C is dropped before A, so the index is 0. Removing C
		// gives [A,B], and inserting at 0 gives [C,A,B].
		if (targetIndex >= 0) {
			_targetAxisItems.addAll(targetIndex, sourceItems); // inserts at the specified index
		} else if (!"REMOVE".equals(_targetHeader)) { // not dropping on the delete zone
			_targetAxisItems.addAll(sourceItems);
		}
		_model.addItems(_targetAxisItems, _targetRole);
		_model.refreshModel();
		return _model;
	}

	/**
	 * Returns the start and exclusive end of the first contiguous run of measures, for example
	 * {1,3} for [D,M1,M2,E,M3], or null if there are none.
	 */
	private int[] findMeasures(List items) {
		int[] loc = new int[2];
		boolean foundFirst = false;
		for (int i = 0; i < items.size(); i++) {
			Object di = items.get(i);
			if (_model.isMeasure(di)) {
				if (!foundFirst) {
					foundFirst = true;
					loc[0] = i;
				}
				loc[1] = i + 1;
			} else if (foundFirst) {
				break;
			}
		}
		if (!foundFirst) {
			return null;
		}
		return loc;
	}

	/**
	 * Gathers the dragged items from both the id list and the header, then removes each one from
	 * its current place, adjusting the target index as it goes.
	 */
	private int removeAllSourceItems(List sourceItems, int targetIndex) throws MetadataException {
		findSourceItemsById(sourceItems, targetIndex);
		findSourceItemsByHeader(sourceItems);

		for (int i = 0; i < sourceItems.size(); i++) {
			Object item = sourceItems.get(i);
			targetIndex = removeSourceItem(item, targetIndex);
		}
		return targetIndex;
	}

	/**
	 * Sets the dragged measures aside so that they can be placed as a group next to existing
	 * measures; measuresPos records how many non-measures preceded the last measure id.
	 */
	private void findSourceItemsById(List sourceItems, int targetIndex) {
		if (_sourceItemIds == null) {
			return;
		}

		List measures = new ArrayList();
		int measuresPos = -1;
		for (int i = 0; i < _sourceItemIds.length; i++) {
			String sourceItemId = _sourceItemIds[i];

			Object sourceItem = _model.findItemById(sourceItemId, _allItems);
			// If measures being inserted into a non-measure axis,
			// insert all the other selected measures as well.

			// measures
			if (_model.isMeasure(sourceItem)) {
				measures.add(sourceItem);
				measuresPos = sourceItems.size();
			} else { // non measures
				sourceItems.add(sourceItem);
			}

		}
		if ("REMOVE".equals(_targetHeader)) {
			sourceItems.addAll(0, measures);
		} else {
			// Here 1 means the drop is just after the target's measure run, -1 means at its start,
			// 2 means inside it, and 0 means no measures or not adjacent.
			int addMeasuresAt = calculateMeasureAdjacency(targetIndex);
			if (addMeasuresAt == 1) {
				sourceItems.addAll(0, measures); // before the non-measure's
			} else if (addMeasuresAt == -1) {
				sourceItems.addAll(measures); // after the non-measure's
			} else if (addMeasuresAt == 2 && sourceItems.size() == 0) {
				sourceItems.addAll(measures); // we're dragging measures already
			} else if (measuresPos >= 0) {
				 // the target doesn't have a measure yet:
				// add all the measures and the non-measures
				insertWithAllMeasures(measures, sourceItems, measuresPos);
			}
		}
	}

	/**
	 * Example: the target is [D,M1,M2,E], so the run is {1,3}. An index of 1 gives -1, an index of
	 * 3 gives 1 and an index of 2 gives 2.
	 */
	private int calculateMeasureAdjacency(int targetIndex) {
		int[] targetMeasuresLoc = findMeasures(_targetAxisItems);
		int addMeasuresAt = 0;
		if (targetMeasuresLoc != null) { // there're measures in the target axis
			if (targetIndex == targetMeasuresLoc[0]) {
				addMeasuresAt = -1;
			} else if (targetIndex == targetMeasuresLoc[1]) {
				addMeasuresAt = 1;
			} else if (targetIndex > targetMeasuresLoc[0] && targetIndex < targetMeasuresLoc[1]) {
				addMeasuresAt = 2;
			}
		}
		return addMeasuresAt;
	}

	/**
	 * Inserts every selected measure, preceded by the dragged measures that are not selected, at
	 * pos. Example: sources [D1,D2], dragged [M1,M5], pos 1 and selected measures [M1,M2] give
	 * [D1,M5,M1,M2,D2].
	 */
	private void insertWithAllMeasures(List measures, List sourceItems, int pos) {
		// not moving any measure is OK - if these were added
		//  they'll be added as a group

		List allMeasures = findAllMeasures();
		for (int i = 0; i < allMeasures.size(); i++) {
			Object item = allMeasures.get(i);
			measures.remove(item);
		}
		sourceItems.addAll(pos, allMeasures); // before the non-measure's
		sourceItems.addAll(pos, measures);
	}

	/**
	 * Header drags look in the selected items first and fall back to all items. A measure dropped
	 * on anything other than REMOVE or a "$" measure header pulls all selected measures along with
	 * it.
	 */
	private void findSourceItemsByHeader(List sourceItems) {
		if (_sourceHeader != null) {
			Object sourceItem = findItemByDimension(_sourceHeader, _selectedItems);
			if (sourceItem == null) {
				sourceItem = findItemByDimension(_sourceHeader, _allItems);
			}

			if ("REMOVE".equals(_targetHeader) || isMeasureItem(_targetHeader) || !_model.isMeasure(sourceItem)) {
				sourceItems.add(sourceItem);
			} else {
				// adding a measure header:
				// all other measures go with the one
				sourceItems.addAll(findAllMeasures());
			}
		}
	}

	private List findAllMeasures() {
		ArrayList list = new ArrayList();
		for (int i = 0; i < _selectedItems.size(); i++) {
			Object item = _selectedItems.get(i);
			if (_model.isMeasure(item)) {
				list.add(item);
			}
		}
		return list;
	}

	/**
	 * Removing an item that sits before the target shifts later positions left, so the index is
	 * reduced by one. An item that is not on the target axis but is selected elsewhere is taken
	 * out of the model, which is how cross-axis moves work.
	 */
	private int removeSourceItem(Object sourceItem, int targetIndex) throws MetadataException {
		int oldIndex = _targetAxisItems.indexOf(sourceItem);
		if (oldIndex >= 0 && targetIndex >= 0 && oldIndex < targetIndex) {
			targetIndex--;
		}
		if (oldIndex != -1) {
			_targetAxisItems.remove(oldIndex);
		} else if (_selectedItems.contains(sourceItem)) {
			_model.removeItem(sourceItem);
		}

		return targetIndex;

	}

	/**
	 * Looks for the target header on the target axis first, then on the other axis; REMOVE always
	 * yields -1.
	 */
	private int findTargetIndex(boolean isBefore) throws MetadataException {
		int targetIndex = -1;
		if ("REMOVE".equals(_targetHeader)) {
			return -1;
		} else {
			// not dropping on the delete zone
			targetIndex = findItemIndex(_targetHeader, _targetAxisItems);
			if (targetIndex < 0) {
				targetIndex = findTargetOtherAxis();
			}
			if (targetIndex >= 0) {
				// skip measures
				targetIndex = skipMeasures(isBefore, targetIndex);
			}
		}
		return targetIndex;
	}

	/**
	 * Before-placement keeps the target's index. After-placement moves one past the target, or
	 * past the following measures when the target header is the Measures dimension.
	 */
	private int skipMeasures(boolean isBefore, int targetIndex) {
		List items = _targetAxisItems;
		if (!isBefore) {
			if (isMeasureDimension(_targetHeader)) {
				targetIndex = skipMeasures(targetIndex, items);
			} else {
				// insert after the target item
				targetIndex++;
			}
		}
		return targetIndex;
	}

	protected boolean isMeasureDimension(String header) {
		return "Measures".equals(header);
	}

	protected boolean isMeasureItem(String header) {
		// A header starting with "$" names a single measure, and convertMeasureItem() strips that
		// character, so "$Sales" becomes "Sales".
		return header.startsWith("$");
	}

	protected String convertMeasureItem(String header) {
		return header.substring(1);
	}

	/**
	 * Advances until it reaches a non-measure or the end of the list. Example: for [D,M1,M2,E]
	 * starting at 1, it steps to 2 (a measure) and then stops at 3.
	 */
	private int skipMeasures(int i, List items) {
		Object item;
		do {
			i++;
			if (i >= items.size()) {
				return i;
			}
			item = items.get(i);
		} while (_model.isMeasure(item));
		return i;
	}

	/**
	 * Adopts the cross role and list only when the header is found there, so the write-back in
	 * baseUpdate() then targets that axis.
	 */
	private int findTargetOtherAxis() throws MetadataException {
		Role crossRole = (_targetRole == Role.COLUMN ? Role.ROW : Role.COLUMN);
		List crossItems = _model.getItems(crossRole);
		int targetIndex = findItemIndex(_targetHeader, crossItems);
		if (targetIndex >= 0) {
			_targetRole = crossRole;
			_targetAxisItems = crossItems;
		}
		return targetIndex;
	}

	private Object findItemByDimension(String sourceHeader, List items) {
		int index = findItemIndex(sourceHeader, items);
		return index >= 0 ? items.get(index) : null;
	}

	private int findItemIndex(String header, List items) {
		boolean isMeasure = isMeasureItem(header);
		return isMeasure ? _model.findMeasureIndex(convertMeasureItem(header), items) : _model.findDimensionIndex(header, items);
	}

	/**
	 * The matcher accessors delegate to the model, which uses them for its id, dimension and
	 * measure lookups.
	 */
	public ItemMatcher getDimensionMatcher() {
		return _model.getDimensionMatcher();
	}

	public void setDimensionMatcher(ItemMatcher dimensionMatcher) {
		_model.setDimensionMatcher(dimensionMatcher);
	}

	public ItemMatcher getMeasureMatcher() {
		return _model.getMeasureMatcher();
	}

	public void setMeasureMatcher(ItemMatcher measureMatcher) {
		_model.setMeasureMatcher(measureMatcher);
	}

	public ItemMatcher getItemByIdMatcher() {
		return _model.getItemByIdMatcher();
	}

	public void setItemByIdMatcher(ItemMatcher itemByIdMatcher) {
		_model.setItemByIdMatcher(itemByIdMatcher);
	}

	@Override
	public String toString() {
		StringBuffer str = new StringBuffer();
		// Produces text such as OLAPDnDActionGeo/1, [a,b] to false target: Time/2 for logging.
		str.append("OLAPDnDAction").append(_sourceHeader).append("/").append(_sourceAxis);
		str.append(", [");
		for (int i = 0; _sourceItemIds != null && i < _sourceItemIds.length; i++) {
			if (i != 0) {
				str.append(",");
			}
			str.append(_sourceItemIds[i]);
		}
		str.append("] to ").append(_placement).append(" target: ").append(_targetHeader).append("/").append(_targetAxis);
		return str.toString();
	}

	public String[] getSourceItemId() {
		return _sourceItemIds;
	}

	public void setSourceItemId(String[] sourceItemId) {
		_sourceItemIds = sourceItemId;
	}

	public String getSourceHeader() {
		return _sourceHeader;
	}

	public void setSourceHeader(String sourceHeader) {
		_sourceHeader = sourceHeader;
	}

	public String getSourceAxis() {
		return _sourceAxis;
	}

	public void setSourceAxis(String sourceAxis) {
		_sourceAxis = sourceAxis;
	}

	public String getTargetHeader() {
		return _targetHeader;
	}

	public void setTargetHeader(String targetHeader) {
		_targetHeader = targetHeader;
	}

	public String getTargetAxis() {
		return _targetAxis;
	}

	public void setTargetAxis(String targetAxis) {
		_targetAxis = targetAxis;
	}

	public String getPlacement() {
		return _placement;
	}

	public void setPlacement(String placement) {
		_placement = placement;
	}

	/**
	 * A roles model yields its underlying model when that is a data set, and otherwise its own
	 * data set; other model types yield null.
	 */
	public OLAPDataSetInterface getDataSet() {
		if (_model instanceof BQOLAPDnDDataModel) {
			return ((BQOLAPDnDDataModel)_model).getDataSet();
		} else if (_model instanceof OLAPRolesDnDDataModel) {
			OLAPRolesDnDDataModel model = (OLAPRolesDnDDataModel)_model;
			if (model.getModel() instanceof OLAPDataSetInterface) {
				return (OLAPDataSetInterface)model.getModel();
			}
			return model.getDataSet();
		}
		return null;
	}
	

	private static CommonLoggerInterface getLogger() {
		return getLogger(OLAPDnDAction.class);
	}

	/**
	 * Loggers are keyed by package name, so all classes in this package share one logger.
	 */
	private static CommonLoggerInterface getLogger(Class clazz) {
		return LoggerRepository2.getLogger(clazz.getPackage().getName(), new ServicesLogFactory());
	}


	public static void servletInvocationMethod(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String id = request.getParameter("id");
		// For example, "report1_otv" becomes "report1"; a missing id parameter throws
		// NullPointerException.
		if (id.endsWith("_otv")) {
			// strip the "_otv" suffix to get the session id of the component
			id = id.substring(0, id.length()-4);
		}
		HttpSession session = request.getSession();
		Object tbeanObj = session.getAttribute(id);
		if (tbeanObj == null) {
			String str = "Component with id " + id + " not found on the session";
			getLogger().warn(str);
			// The warning is logged before the exception so that the failing id is recorded.
			throw new NullPointerException();
		}
		OLAPDnDAction.handleAction(request, response, tbeanObj);
	}

	/**
	 * Handles adding an olap item, removing an item, or reordering
	 * an item via dnd.
	 *  
	 * @param request
	 * @param response
	 * @param tbeanObj the component
	 * @throws Exception
	 * @throws IOException
	 */
	public static void handleAction(HttpServletRequest request, HttpServletResponse response, Object tbeanObj) throws Exception, IOException {
		// The component must map to an OLAPBeanWrapper whose model is a
		// BusinessQueryToOLAPDataSetAdapter; otherwise these casts throw.
		OLAPBeanWrapper wrapper = (OLAPBeanWrapper) BeanWrapper.create(tbeanObj);
		BusinessQueryToOLAPDataSetAdapter model = (BusinessQueryToOLAPDataSetAdapter) wrapper.getModel();
		OLAPRolesDnDDataModel dndModel = (OLAPRolesDnDDataModel) request.getSession().getAttribute("dndmodel");
		// Without a session "dndmodel", a two-role model is built from the business query's
		// current column and row result items. It is not stored back into the session here.
		if (dndModel == null) {
			OLAPTableRoles roles = new OLAPTableRoles(model.getBusinessQuery());
			roles.addRole("column", "Columns", "Columns", 1, 0) ;
			roles.addRole("row", "Rows", "Rows", 1, 0) ;

			BusinessQuery bq = model.getBusinessQuery();
			List items = bq.getResultItems(Role.COLUMN);
			roles.getRoles()[0].addRoleItems(items);
			items = bq.getResultItems(Role.ROW);
			roles.getRoles()[1].addRoleItems(items);
			
			dndModel = new OLAPRolesDnDDataModel(roles, model);
		}
		OLAPDnDAction action = new OLAPDnDAction(dndModel);
		action.update(request);
		
		// The rearranged data set is pushed into the wrapper so that rendering reflects the new
		// layout.
		if (action.getDataSet() != null) {
			wrapper.setModel(action.getDataSet());
		}
		// The bean needs the current request before it writes its output.
		wrapper.setRequest(request);

		AJAXPacket packet = new AJAXPacket();
		String html = generateEntireTable(wrapper.getBean());
		packet.add(html, "type", "table");
		// The container id tells the client which element the returned table HTML replaces.
		String otvid = wrapper.getContainerId();
		packet.set("containerId", otvid);
		packet.send(response);
	}

	private static String generateEntireTable(TransformationInterface table) throws IOException {
		StringWriter strOut = new StringWriter();
		PrintWriter strPrintWriter = new PrintWriter(strOut);
		// Beans that support partial refresh render against their own stored request and response;
		// the others write their full output.
		if (table instanceof BaseTransformation2) {
			BaseTransformation2 table2 = (BaseTransformation2) table;
			table2.writePartialRefresh(table2.getRequest(), table2.getResponse(), strPrintWriter);
		} else {
			table.write(strPrintWriter);
		}
		return strOut.toString();
	}
}
