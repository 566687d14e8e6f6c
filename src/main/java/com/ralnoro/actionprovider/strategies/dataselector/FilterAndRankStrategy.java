/*
 * Sets up BaseAction objects as selector actions that open the filter-and-rank dialog. Attributes
 * are filled at three points: fixed defaults when an action is initialized, localized labels for a
 * given locale, and a URL base worked out per request. The action gets a
 * FilterAndRankSelectorCommand, a 361 by 319 selector size and a fixed selector key. tupleElement
 * and viewerId start empty and are registered in initialize as dynamic values. Action status is
 * the superclass status passed through the SelectorActionUtil.
 */
package com.ralnoro.actionprovider.strategies.dataselector;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.HttpAction;
import com.ralnoro.actionprovider.HttpActionProviderViewInterface;
import com.ralnoro.actionprovider.SelectorAction;
import com.ralnoro.actionprovider.util.dataselector.SelectorActionUtil;
import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.commands.dataselectors.FilterAndRankSelectorCommand;

import jakarta.servlet.http.HttpServletRequest;

import java.util.Locale;

@SASScope("ALL")
public class FilterAndRankStrategy extends BaseDataSelectorStrategy {

	/**
	 * Prefix given to RB together with each resource key in setLocaleDependentDefaultAttributes.
	 */
	static final String RB_KEY = "DataSelectorStrategy."; //$NON-NLS-1$
    public static final String ATTR_TITLE = "title"; //$NON-NLS-1$
    public static final String SELECTOR_KEY = "selectorKey"; //$NON-NLS-1$
    public static final String TUPLE_ELEMENT = "tupleElement"; //$NON-NLS-1$
	
	public FilterAndRankStrategy() {
		super();
	}

	public FilterAndRankStrategy(boolean isHTML, SelectorActionUtil util) {
		super(isHTML, util);
	}

	/**
	 * The superclass runs first, so any value it set for the same keys is overwritten here. The
	 * casts require the action to be both an HttpAction and a SelectorAction.
	 */
	protected void initializeActionAttributes(BaseAction action, String areaTypeKey, Locale locale) {
		super.initializeActionAttributes(action, areaTypeKey, locale);
		action.setCommand(new FilterAndRankSelectorCommand());

		((HttpAction) action).setURLBase("SelectorServlet"); //$NON-NLS-1$
		action.getAttributeDescriptor("URLBase").setSupplementalProperty("DYNAMIC", Boolean.TRUE); //$NON-NLS-1$ //$NON-NLS-2$
        ((SelectorAction) action).setSelectorWidth(361);
        ((SelectorAction) action).setSelectorHeight(319);

		
		// Name, ShortDescription and title start null and are flagged not dynamic;
		// setLocaleDependentDefaultAttributes fills them. title is also flagged EXTERNAL.
		action.putValue("Name", null); //$NON-NLS-1$
		action.getAttributeDescriptor("Name").setSupplementalProperty("DYNAMIC", Boolean.FALSE); //$NON-NLS-1$ //$NON-NLS-2$

		action.putValue("ShortDescription", null); //$NON-NLS-1$
		action.getAttributeDescriptor("ShortDescription").setSupplementalProperty("DYNAMIC", Boolean.FALSE); //$NON-NLS-1$ //$NON-NLS-2$
		action.putValue(ATTR_TITLE, null);
		action.getAttributeDescriptor(ATTR_TITLE).setSupplementalProperty("DYNAMIC", Boolean.FALSE); //$NON-NLS-1$
		action.getAttributeDescriptor(ATTR_TITLE).setSupplementalProperty( "EXTERNAL", Boolean.TRUE); //$NON-NLS-1$

        // The selector key is a fixed value and is flagged not to be encoded.
        action.putValue(SELECTOR_KEY, "FILTER_AND_RANK_SELECTOR"); //$NON-NLS-1$
		action.getAttributeDescriptor(SELECTOR_KEY).setSupplementalProperty("DYNAMIC", Boolean.FALSE); //$NON-NLS-1$
		action.getAttributeDescriptor(SELECTOR_KEY).setSupplementalProperty("ENCODE", Boolean.FALSE); //$NON-NLS-1$


		action.putValue(TUPLE_ELEMENT, null);
        // tupleElement is hidden, and viewerId is left null; initialize registers both as dynamic
        // values.
        action.getAttributeDescriptor(TUPLE_ELEMENT).setVisible(false);

		action.putValue("viewerId", null); //$NON-NLS-1$
	}

	public void setLocaleDependentDefaultAttributes(BaseAction action, String areaTypeKey, Locale locale){
		super.setLocaleDependentDefaultAttributes(action, areaTypeKey, locale);
		// ShortDescription and title share one localized string.
		action.putValue("Name", RB.getStringResource(RB_KEY, "filterRank.txt", locale)); //$NON-NLS-2$
		String s =  RB.getStringResource(RB_KEY, "filterRankActionShortDescription.txt", locale);
		action.putValue("ShortDescription", s); //$NON-NLS-1$
		action.putValue( ATTR_TITLE, s);
	}


	public int getActionStatus(BaseAction action, ActionSupportFilter viewer) {
		return ((SelectorActionUtil)getUtilObject()).getDisabledIfMeasureAndNotLastElement(viewer, super.getActionStatus(action, viewer));
	}
	
	protected void initialize() {
	  super.initialize();
	  addDynamicValueInfo(TUPLE_ELEMENT, null, null);
	  addDynamicValueInfo("viewerId", null, null); //$NON-NLS-1$
	}

	/**
	 * Only a non-null URLBase is replaced. With context path "/app" it becomes
	 * "/app/SelectorServlet", and without a request it stays relative. The viewer's getViewer()
	 * must return an HttpActionProviderViewInterface or the cast fails.
	 */
	protected Object getDynamicValue(String key, ActionSupportFilter viewer, Object value) {
		if (value != null && key != null && key.equals("URLBase")) { //$NON-NLS-1$
			HttpActionProviderViewInterface httpViewer = (HttpActionProviderViewInterface) viewer.getViewer();
			HttpServletRequest req = httpViewer.getRequest();
			if (req != null) {
				return req.getContextPath() + "/SelectorServlet";
			}
			return "SelectorServlet";
		}
		return super.getDynamicValue(key, viewer, value);
	}

	
}
