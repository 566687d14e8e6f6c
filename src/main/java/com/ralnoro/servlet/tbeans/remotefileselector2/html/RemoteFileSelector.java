package com.ralnoro.servlet.tbeans.remotefileselector2.html;

import com.ralnoro.servlet.tbeans.BaseCompositeTransformation;
import com.ralnoro.servlet.tbeans.BaseTransformation;
import com.ralnoro.servlet.tbeans.ImmutableStyleInfo;
import com.ralnoro.servlet.tbeans.StyleInfo;
import com.ralnoro.servlet.tbeans.TransformationInterface;
import com.ralnoro.servlet.tbeans.form.BaseCheckBox;
import com.ralnoro.servlet.tbeans.remotefileselector2.BaseFieldRenderer;
import com.ralnoro.servlet.tbeans.remotefileselector2.BaseRemoteFileSearch;
import com.ralnoro.servlet.tbeans.remotefileselector2.BaseRemoteFileSelector;
import com.ralnoro.servlet.tbeans.remotefileselector2.BaseRemoteFileToolBar;
import com.ralnoro.servlet.tbeans.remotefileselector2.RemoteFileSelectorInterface;
import com.ralnoro.servlet.tbeans.remotefileselector2.RemoteFileSelectorKeysInterface;
import com.ralnoro.servlet.tbeans.tableview.BaseTableView;
import com.ralnoro.servlet.tbeans.tableview.TableRowRenderer;
import com.ralnoro.servlet.tbeans.tableview.ajax.AJAXTableController;
import com.ralnoro.servlet.tbeans.tableview.html.CellContentsNoRowsRenderer;
import com.ralnoro.servlet.tbeans.tableview.html.DefaultTableRowRenderer;
import com.ralnoro.servlet.tbeans.tableview.html.TableView;
import com.ralnoro.servlet.util.ComponentSessionManager;
import com.ralnoro.servlet.util.JavaScriptIncludeHandler;
import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileNavigationModelInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileSearchModelInterface;
import com.ralnoro.swing.models.remotefileselector2.informationservices.BaseInformationServicesModel;
import com.ralnoro.swing.visuals.remotefileselector2.RFSSortableTableModelAdapter;
import com.ralnoro.swing.visuals.remotefileselector2.RemoteFileVisualsUtil;
import com.ralnoro.util.MapWithDefaults;
import com.ralnoro.util.Util;

import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 *
 * <P>{@code RemoteFileSelector} is the concrete Remote File Selector version 2 Transformation Bean that provides the
 *    container for the Remote File Selector version 2 user interface and coordinates loading and rendering of the user
 *    interface components layed out in the Remote File Selector version 2 template. </P>  
 * 
 * <P>By default {@code RemoteFileSelector} uses implementations of the following components:</P>
 * 
 * <UL>
 * 	  <LI><B>Navigation Detail View:</B>&nbsp;&nbsp; By default {@code RemoteFileSelector} creates a 
 *    {@link TableView TableView} Transformation Bean to render the contents of the current folder. The model is
 *    wrapped in a sortable table model adapter during the detail view setup. The default Detail View is added to
 *    the {@code RemoteFileSelector} as a Component using the {@code Component Key} <B><I>"RFS_FILE_DETAILVIEW"</I></B>.
 *    </LI>
 * 	  <LI><B>ToolBar:</B>&nbsp;&nbsp; By default {@code RemoteFileSelector} creates a {@code RemoteFileToolBar}
 *    and adds it using the {@code Component Key} <B><I>"RFS_TOOLBAR"</I></B>.</LI>
 * </UL>
 * 
 * <P>Each of these components can be replaced at runtime with components specific to the application
 *    requirements.</P>
 * 
 * @see BaseRemoteFileSelector BaseRemoteFileSelector
 * @see RemoteFileSelectorInterface RemoteFileSelectorInterface
 */

public class RemoteFileSelector  extends BaseRemoteFileSelector implements RemoteFileSelectorInterface, RemoteFileSelectorStyleKeysInterface, RemoteFileSelectorKeysInterface {

	//-------------------------------------------------------------------------------------------------------
	// Keys for the ResourceBundles used by this class and embedded classes
	//-------------------------------------------------------------------------------------------------------

	/** {@code RemoteFileSelector} key prefix - {@value #RB_KEY} for the key lookups of the appropriate localized
	 * resources. */
	public static final String RB_KEY = "RemoteFileSelector.";

	/** Key identifying the search results. */
	public static final String SEARCH_RESULTS = "SEARCH_RESULTS";

	/** {@code RemoteFileSelector} default template seed file name.*/
	public static final String DEFAULT_TEMPLATE_FILE_NAME = "RemoteFileSelector.html";

	/** Template seed file name for the search fields.*/
	public static final String SEARCH_FIELDS_TEMPLATE_FILE_NAME = "RemoteFileSearchFields.html";

	//-------------------------------------------------------------------------------------------------------
	// Class members
	//-------------------------------------------------------------------------------------------------------
	/** This {@code HashMap} stores the {@code StyleInfo} that defines the default styles for the {@code
		RemoteFileSelector} {@code TransformationBean}.
	 */
	private static final HashMap defaultStyleMap;

	/**
	 * This flag is cleared at the end of construction and set by postConstructionSetup.
	 * writeContent runs that setup only on the first visible render. Later renders do not repeat
	 * setupDetailView automatically.
	 */
	private boolean postConstructionSetupCompleted;

	static {

		// This alias is registered once per class load. writeContent refers to it by the same
		// name.
		JavaScriptIncludeHandler.addAlias(RemoteFileSelector.class, "REMOTEFILESELECTOR");
		defaultStyleMap = new HashMap();
	}

	/**
	 * The map is filled only while it is empty, under the class lock, so concurrent constructors
	 * fill it once. Every instance uses this one map as its default style map, so the entries are
	 * shared by all instances.
	 */
	private static synchronized void setupDefaultStyleMap() {
		if (0 == defaultStyleMap.size()) {
			// Now, we add the default styles of the sub-components.
			defaultStyleMap.put("RFS_CONTAINER_STYLE", new ImmutableStyleInfo("rfs_Container"));
			defaultStyleMap.put("RFS_SEARCH_STYLE", new ImmutableStyleInfo("rfs_Search"));
			defaultStyleMap.put("RFS_TOOLBAR_STYLE", new ImmutableStyleInfo("rfs_ToolBar"));
			defaultStyleMap.put("RFS_DETAILVIEW_STYLE", new ImmutableStyleInfo("rfs_DetailView"));
		}
	}


	//-------------------------------------------------------------------------------------------------------
	// Public Constructors
	//-------------------------------------------------------------------------------------------------------
	/**
	 *  Constructor that builds a new Remote File Selector without a model. <p>
	 */
	public RemoteFileSelector() {
		this(null);
	}


	/** The {@code RemoteFileSelector} Constructor takes an already created {@code RemoteFileNavigationModelInterface}
	 *  implementation.
	 *
	 * @param model The navigation model, or null.
	 */
	public RemoteFileSelector(RemoteFileNavigationModelInterface model) {

		this(model, null);
	}


	/** The {@code RemoteFileSelector} Constructor takes an already created {@code
		RemoteFileNavigationModelInterface} implementation and a {@code Locale}. <p>
		@param model The navigation model, or null.
		@param locale A {@code Locale} that is used for this component and its default Toolbar, or null.
	 */
	public RemoteFileSelector(RemoteFileNavigationModelInterface model, Locale locale) {

		if (null != locale) {
			setLocale(locale);
		}
		if (null != model) {

			setModel(model);
		}

		// Now initialize the ID:
		setId(Util.getName("rfs"));

		// Create the default search, detailview and toolbar beans.
		setComponent("RFS_SEARCH", null);				// no search
		// The locale may be null here even though it was not applied above. The toolbar receives
		// it unchanged.
		setComponent("RFS_TOOLBAR", createDefaultToolBar(locale));
		setComponent("RFS_DETAILVIEW", null);

		setComponent("RFS_SEARCH_DETAILVIEW", null);	// no search detail view either
		setComponent("RFS_FILE_DETAILVIEW", createDefaultFileDetailView());

		// Route partial refreshes of the sub-components to this component.
		setDefaultRefreshProxyRelationships();

		setTemplateKey("Remote_File_Selector");
		// The defaults must be filled before they are attached as the default map below.
		setupDefaultStyleMap();

		// Share the class-wide default styles instead of copying them into every instance.
		((MapWithDefaults)getStyleMap()).setDefaultMap(defaultStyleMap);

		// Let this component control the visibility of the detail views.
		setDetailViewVisibilityControlOn(true);

		setVisible(true);
		postConstructionSetupCompleted = false;
	}

   /**
	 * Sets up the default refresh proxy relationships for the {@code RemoteFileSelector}. Each of the
	 * sub-Transformations of the {@code RemoteFileSelector} has its refresh proxy set to the
	 * {@code RemoteFileSelector} so that all partial refresh requests from sub-TBeans are funneled to it.
	 * <p>
	 */

	private void setDefaultRefreshProxyRelationships() {
		setPartialRefreshProxy("RFS_SEARCH", this);
		setPartialRefreshProxy("RFS_TOOLBAR", this);
		setPartialRefreshProxy("RFS_DETAILVIEW", this);
		setPartialRefreshProxy("RFS_SEARCH_DETAILVIEW", this);
		setPartialRefreshProxy("RFS_FILE_DETAILVIEW", this);
	}

	/** The hook for swapping in custom components. When a composite search component is set, it is
	  * configured for use by this selector and its search results detail view is adopted as the
	  * search detail view.
	  * @return The replaced component.
	  */
	public TransformationInterface setComponent(String componentKey, TransformationInterface tbean) {

	  // A composite search component must also be a BaseRemoteFileSearch, or the cast below throws
	  // ClassCastException. A null componentKey throws NullPointerException here.
	  if (componentKey.equals("RFS_SEARCH") && (null != tbean) && (tbean instanceof BaseCompositeTransformation)) {
			BaseCompositeTransformation compositeTBean = (BaseCompositeTransformation)tbean;

			compositeTBean.setTemplateKey("Remote_File_Search_Fields");

			// Keep the search component's resources; cleanup is controlled in writeContent.
			compositeTBean.setCleanUpResourcesOn(false);

			// The nested setComponent uses a different key, so the recursion stops there. If the
			// search has no results view, the search detail view is set to null.
			TransformationInterface searchDetailView = compositeTBean.getComponent("RFS_SEARCHRESULTS_DETAILVIEW");

			((BaseRemoteFileSearch)tbean).setRemoteFileSelector(this);

			// Assign the search's detail view
			if (searchDetailView != getComponent("RFS_SEARCH_DETAILVIEW")) {

				setComponent("RFS_SEARCH_DETAILVIEW", searchDetailView);
			}
	  }

	  // A search component that is not composite is stored without being configured or linked to
	  // this selector.
	  return super.setComponent(componentKey, tbean);
	}

	/** Removes the Search Detail View from the {@code RemoteFileSelector} if the  Component Key is
	  * {@code RFS_SEARCH}.
	  * @param componentKey key of the component to remove.
	  * @return The removed component.
	  */
	public TransformationInterface removeComponent(String componentKey) {

		if (componentKey.equals("RFS_SEARCH")) {

			// The nested call uses a different key, so it does not recurse further.
			removeComponent("RFS_SEARCH_DETAILVIEW");
		}

		return super.removeComponent(componentKey);
	}

	//-------------------------------------------------------------------------------------------------------
	// Methods Required by the BaseRemoteFileSelector implementation
	//-------------------------------------------------------------------------------------------------------

	/** Prepares the Toolbar before rendering. Does nothing by default. <p>
	  */
	protected void prepareToWriteToolBar() {

		// Stub... The built in behavior does not require anything here.
	}

	/** Sets the starting location of the visible search component before rendering. In mode 1 the
	  * search keeps its own starting location; otherwise the current location of the navigation
	  * model is used.
	  */
	protected void prepareToWriteSearch() {

		BaseRemoteFileSearch search = (BaseRemoteFileSearch)getComponent("RFS_SEARCH");

		if ((null != search) && search.isVisible()) {

			BaseRemoteFileModelInterface model = null;
			// In mode 1 the search keeps its own starting location, with the base path taken from
			// the search's model. Otherwise getModel() must not be null.
			if (1 == getMode()) {
				search.setStartingLocation(search.getSearchFieldsAttributes().getStartingLocation(), search.getModel().getBasePath());
			} else {
				model = getModel();
				search.setStartingLocation(model.getLocation(), model.getBasePath());
			}
		}
	}

	/** Chooses the detail view to render: the search detail view in mode 1 if there is one,
	* the file detail view otherwise.</p>
	*/
	protected void prepareToWriteDetailView() {

		TransformationInterface fileDetailView = getComponent("RFS_FILE_DETAILVIEW");
		TransformationInterface searchDetailView = getComponent("RFS_SEARCH_DETAILVIEW");

		if ((1 == getMode()) &&
			((null != searchDetailView))) 	{

			if (isDetailViewVisibilityControlOn()) {
				// When visibility control is on, RFS_FILE_DETAILVIEW must not be null, or this
				// throws NullPointerException.
				fileDetailView.setVisible(false);
				searchDetailView.setVisible(true);
			}
			// RFS_DETAILVIEW only ever points at one of the two views. It starts as null after
			// construction.
			setComponent("RFS_DETAILVIEW", searchDetailView);

		} else {

			if (isDetailViewVisibilityControlOn()) {

				fileDetailView.setVisible(true);
				if (null != searchDetailView) {
					searchDetailView.setVisible(false);
				}
			}
			setComponent("RFS_DETAILVIEW", fileDetailView);
		}
	}


	/** Performs a last minute set up process that cannot be performed until all data has been provided
	 *  and rendering process has begun. Called by {@link RemoteFileSelector#writeContent(PrintWriter)}
	 *
	 *  Current functions performed by this lazy initialization method include: detail view set up
	 */
	public void postConstructionSetup() {

	   setupDetailView();

	   postConstructionSetupCompleted = true;
	}

	/**
	* 
	* Set up the detailViews.
	*/
	protected void setupDetailView()
	{

		// Here we set the models for the {@code TableViews} used as the FileDetailView and the SearchDetailView
		// if present.
		BaseTableView searchDetailView =  (BaseTableView)getComponent("RFS_SEARCH_DETAILVIEW");
		BaseTableView navigationDetailView = (BaseTableView)getComponent("RFS_FILE_DETAILVIEW");

		RemoteFileNavigationModelInterface navigationModel = getModel();
		// The file detail view must be a BaseTableView whose model is null or a
		// SortableTableModelAdapter.
		SortableTableModelAdapter sortModel = (SortableTableModelAdapter) navigationDetailView.getModel();

		// only set the model if it is missing or has changed
		if ((null == sortModel) || (sortModel.getModel() != navigationModel)) {
			setupView(navigationDetailView, navigationModel);
		}

		if (null != searchDetailView) {

			// A search detail view requires RFS_SEARCH to be a non-null BaseRemoteFileSearch, or
			// this throws.
			RemoteFileSearchModelInterface searchModel = ((BaseRemoteFileSearch)getComponent("RFS_SEARCH")).getModel();
			SortableTableModelAdapter searchSortModel = (SortableTableModelAdapter) searchDetailView.getModel();

			// we don't want to set the model unless it has changed
			if ((null == searchSortModel) || (searchSortModel.getModel() != searchModel)) {
				setupView(searchDetailView, searchModel);
			}
		}
	}

	protected void setupView(BaseTableView table, BaseRemoteFileModelInterface model)
	{

		// The adapter captures the locale in effect when it is created.
		table.setModel(new RFSSortableTableModelAdapter(model, getLocale()));
	}

	/** Sets up the actions and component specific attributes for the "Show Description" {@code BaseCheckBox}.
	 *  The primary action is to control the visibility of the Description column in the Folder View.
	 */
	 public void setupShowDescription(BaseCheckBox showDescComponent, BaseFieldRenderer descColumnCellRenderer) {

			// Here we set the onClick() script to hide the Description column when the "Show Description"
			// checkbox is unselected.  The generated call to
			// sas_RemoteFileSelector_updateDescriptionDisplayStatus(checked, cellSpacers) updates the
			// display styles of the Description column according to the state of the checked property.
			String descriptionArray = descColumnCellRenderer.getArrayName();

			// The window check skips the call when the renderer's array has not been written to
			// the page. Without it the click handler would fail on an undefined variable.
			showDescComponent.setOnClick(
							"if(window." + descriptionArray + " != (void 0)) {" +
							"sas_RemoteFileSelector_updateDescriptionDisplayStatus(this.checked," + descriptionArray + ");" +
							"}");
	}

	/** Sorts the provided {@code BaseTableView} by the given column and order, keeping folders first.
		A sort order other than 0 or 1 is treated as 0.
	 */
	public void sort(BaseTableView table, BaseRemoteFileModelInterface model, String sortColumnName, int sortOrder) {

		// Any order other than 0 or 1 becomes 0. For example, 5 or -1 is sorted as 0.
		if ((0 != sortOrder) && (1 !=  sortOrder)) {
			sortOrder = 0;
		}

		// The table's model must already be a SortableTableModelAdapter, as set up by setupView.
		SortableTableModelAdapter sortModel = (SortableTableModelAdapter)table.getModel();

		RemoteFileVisualsUtil.sortFoldersFirst(sortModel,
												model,
												sortColumnName,
												sortOrder);
	}

	/** Supports creation of default Toolbar objects should the need arise. The application should
	 * create a Toolbar implementation tailored to its specific needs.
	 */
	protected BaseRemoteFileToolBar createDefaultToolBar() {

		// Unlike the Locale variant, this does not assign an ID to the toolbar.
		return new RemoteFileToolBar(this, getLocale());
	}

	/** Supports creation of default Toolbar objects should the need arise. The application
	 *  should create a Toolbar implementation tailored to its specific needs.
	 */
	protected BaseRemoteFileToolBar createDefaultToolBar(Locale locale) {

		RemoteFileToolBar rftb = new RemoteFileToolBar(this, locale);
		rftb.setId(getId() + "_" + "rftb");
		return rftb;
	}

	/** Supports the creation of a default Detail View. */
	protected BaseTableView createDefaultFileDetailView() {

		BaseTableView dc = new TableView();
		dc.setId(getId() + "_DetailView");

		setDetailViewDefaults(dc);

		Map detailViewStyleMap = dc.getStyleMap();
		detailViewStyleMap.put("TABLEVIEW_STYLE", new StyleInfo("rfs_FileDetailView"));
		detailViewStyleMap.put("TABLEVIEW_COLUMN_HEADER_STYLE", new StyleInfo("rfs_FileDetailViewColumnHeader"));
		detailViewStyleMap.put("TABLEVIEW_DATA_STYLE", new StyleInfo("rfs_FileDetailViewData"));

		((CellContentsNoRowsRenderer)dc.getNoRowsRenderer()).setText(""); // no text when there are no rows

		return dc;
	}

	private void setDetailViewDefaults(BaseTableView dc) {

		dc.setRowHeaderVisible(false);
		dc.setColumnHeaderVisible(true);

		dc.setCellPadding(0);
		dc.setCellSpacing(0);

		TableRowRenderer oddRowRenderer = new DefaultTableRowRenderer();
		TableRowRenderer evenRowRenderer = new DefaultTableRowRenderer();

		((DefaultTableRowRenderer)oddRowRenderer).setStyleInfo(new StyleInfo("rfs_DetailViewOddRow"));
		((DefaultTableRowRenderer)evenRowRenderer).setStyleInfo(new StyleInfo("rfs_DetailViewEvenRow"));

		// The two calls differ only in the first argument and the renderer. The odd-row style is
		// paired with 1 and the even-row style with 2.
		dc.setRowRenderer(1,
					-1,
					2, oddRowRenderer);

		dc.setRowRenderer(2,
					-1,
					2, evenRowRenderer);

		// Treat this table as part of the RemoteFileSelector2 composite for action support
		dc.setActionSupportType("REMOTE_FILE_SELECTOR2_COMPOSITE_SUPPORT");
	}

	protected void setLocaleDependentProperties(Locale locale) {

		super.setLocaleDependentProperties(locale);

		// The instanceof test also excludes a null model.
		if ((null != getModel()) && (getModel() instanceof BaseInformationServicesModel)) {
			((BaseInformationServicesModel)getModel()).setLocale(locale);
		}
	}



	/** @param out The PrintWriter to use for content generation. This method
	 * 	   renders this component according to the currently active content format and kit implementation. */
	protected synchronized void writeContent(PrintWriter out) throws IOException {

		flushActionProvider();

		// If partial refresh actions are enabled and no proxy handles them, put the component
		// into the session so that later requests can find it.
		if (isPartialRefreshActionsEnabled() && (null == getPartialRefreshProxy())) {

			HttpServletRequest request = getRequest();

			if (null != request) {
				ComponentSessionManager.getSessionManager(request).put(getId(), this);
			}
		}

		// Check if not visible - we don't do anything
		if (isVisible()) {

			// The alias used here must match the one registered in the static initializer.
			JavaScriptIncludeHandler.writeIncludes(out, "REMOTEFILESELECTOR", getRequest());
			AJAXTableController.writeFastClickProtection(out, getRequest(), false);

			// Load the file information if the model needs a refresh, except in mode 1.
			RemoteFileNavigationModelInterface rfsModel = getModel();

			// Mode 1 skips the load. Outside mode 1, a visible component must have a model, or
			// this throws NullPointerException. Any load exception is swallowed and the page
			// renders whatever the model already holds.
			if (rfsModel.isRefreshNeeded() && (1 != getMode())) {

				try {
					rfsModel.loadFileInfo();

				} catch (Exception re) {

					// Load failures are ignored here; rendering continues.
				}
			}

			// Execute the post application-construction setup.
			if (!postConstructionSetupCompleted) {
			   // This must run before prepareToWriteDetailView, which expects the detail views to
			   // hold sortable adapters.
			   postConstructionSetup();
			}

			// Prepare the search field's location
			prepareToWriteSearch();

			// Prepare the toolbar
			prepareToWriteToolBar();

			// Prepare the DetailView
			prepareToWriteDetailView();

			// Preparation happens in the order search, toolbar, then detail view. The template is
			// written last, after RFS_DETAILVIEW has been chosen.
			writeTemplate(this, null, out);
		}

		// Let the search component release its resources during cleanup.
		BaseRemoteFileSearch searchComponent = (BaseRemoteFileSearch)getComponent("RFS_SEARCH");

		// Auto-cleanup of the search component is switched on only around this cleanUpResources
		// call and off again afterwards. Its resources are released once per render here, even
		// when this component is invisible, and are kept when it is cleaned up from anywhere else.
		if ((null != searchComponent) && (searchComponent instanceof BaseTransformation)) {
			((BaseTransformation)searchComponent).setCleanUpResourcesOn(true);
		}
		cleanUpResources();

		// Turn the search component's auto-clean off again.
		if ((null != searchComponent) && (searchComponent instanceof BaseTransformation)) {
			((BaseTransformation)searchComponent).setCleanUpResourcesOn(false);
		}
	}



}
