package com.ralnoro.actionprovider.strategies.dataselector;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.SelectorAction;
import com.ralnoro.actionprovider.util.dataselector.SelectorActionUtil;
import com.ralnoro.servlet.tbeans.TransformationInterface;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A strategy builds one action of a data selector for a filter: its attributes, its texts in a
 * locale, its status, and the values that depend on the filter (the DYNAMIC attributes and the
 * keys registered with addDynamicValueInfo).
 */
public abstract class BaseDataSelectorStrategy {

	private final Map dynamicValues = new LinkedHashMap();
	private final SelectorActionUtil util;

	/**
	 * Creates an HTML strategy with a new SelectorActionUtil.
	 */
	public BaseDataSelectorStrategy() {
		this(true, new SelectorActionUtil());
	}

	/**
	 * Creates a strategy; initialize() runs here.
	 * @param isHTML true for actions of HTML components
	 * @param util the helper that decides the status
	 */
	public BaseDataSelectorStrategy(boolean isHTML, SelectorActionUtil util) {
		this.util = util;
		initialize();
	}

	/**
	 * Builds the action for a filter, in the locale given.
	 * @param filter the filter
	 * @param locale the locale of the texts
	 * @return the action
	 */
	public BaseAction createAction(ActionSupportFilter filter, Locale locale) {
		BaseAction action = newAction();
		initializeActionAttributes(action, filter.getAreaType(), locale);
		setLocaleDependentDefaultAttributes(action, filter.getAreaType(), locale);
		Iterator it = dynamicValues.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry e = (Map.Entry) it.next();
			String key = (String) e.getKey();
			if (action.getValue(key) == null)
				action.putValue(key, ((Object[]) e.getValue())[0]);
			action.getAttributeDescriptor(key).setSupplementalProperty("DYNAMIC", Boolean.TRUE); //$NON-NLS-1$
		}
		List keys = action.getKeys();
		for (int i = 0; i < keys.size(); i++) {
			String key = (String) keys.get(i);
			if (Boolean.TRUE.equals(action.getAttributeDescriptor(key).getSupplementalProperty("DYNAMIC"))) //$NON-NLS-1$
				action.putValue(key, getDynamicValue(key, filter, action.getValue(key)));
		}
		action.setEnabled(getActionStatus(action, filter) == BaseAction.ENABLED);
		return action;
	}

	/**
	 * Returns a new, empty action.
	 * @return a SelectorAction
	 */
	protected BaseAction newAction() {
		return new SelectorAction();
	}

	/**
	 * Sets the attributes of a new action. Does nothing here.
	 * @param action the action
	 * @param areaTypeKey the area
	 * @param locale the locale
	 */
	protected void initializeActionAttributes(BaseAction action, String areaTypeKey, Locale locale) {
	}

	/**
	 * Sets the texts of an action in a locale. Does nothing here.
	 * @param action the action
	 * @param areaTypeKey the area
	 * @param locale the locale
	 */
	public void setLocaleDependentDefaultAttributes(BaseAction action, String areaTypeKey, Locale locale) {
	}

	/**
	 * Returns the status of an action for a filter.
	 * @param action the action
	 * @param viewer the filter
	 * @return BaseAction.ENABLED here
	 */
	public int getActionStatus(BaseAction action, ActionSupportFilter viewer) {
		return BaseAction.ENABLED;
	}

	/**
	 * Returns the helper given at construction.
	 * @return the SelectorActionUtil
	 */
	protected Object getUtilObject() {
		return util;
	}

	/**
	 * Registers the dynamic values. Does nothing here.
	 */
	protected void initialize() {
	}

	/**
	 * Registers a key whose value is computed for each filter by getDynamicValue.
	 * @param key the key
	 * @param defaultValue the value when the action has none, or null
	 * @param attributeName the filter attribute that holds the value; null for the key itself
	 */
	protected void addDynamicValueInfo(String key, Object defaultValue, Object attributeName) {
		dynamicValues.put(key, new Object[] {defaultValue, attributeName == null ? key : attributeName});
	}

	/**
	 * Returns the value of a dynamic attribute for a filter: the filter attribute registered for
	 * the key (for "viewerId" by default the id of the viewer component), else the value given.
	 * @param key the key
	 * @param viewer the filter
	 * @param value the action's value
	 * @return the value
	 */
	protected Object getDynamicValue(String key, ActionSupportFilter viewer, Object value) {
		Object[] info = (Object[]) dynamicValues.get(key);
		Object v = viewer.getAttribute(info == null ? key : (String) info[1]);
		if (v == null && "viewerId".equals(key) && viewer.getViewerComponent() instanceof TransformationInterface) //$NON-NLS-1$
			v = ((TransformationInterface) viewer.getViewerComponent()).getId();
		return v == null ? value : v;
	}
}
