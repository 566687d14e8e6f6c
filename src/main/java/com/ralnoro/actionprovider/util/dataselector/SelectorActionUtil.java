package com.ralnoro.actionprovider.util.dataselector;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;

/**
 * Decides the status of selector actions from the filter's attributes.
 */
public class SelectorActionUtil {

	/** The filter attribute that is TRUE when the element is a measure. */
	public static final String MEASURE = "measure"; //$NON-NLS-1$
	/** The filter attribute that is TRUE when the element is the last of its tuple. */
	public static final String LAST_ELEMENT = "lastElement"; //$NON-NLS-1$

	/**
	 * Returns BaseAction.DISABLED when the filter's element is a measure that is not the last
	 * element of its tuple, else the status given.
	 * @param filter the filter
	 * @param status the status so far
	 * @return the status
	 */
	public int getDisabledIfMeasureAndNotLastElement(ActionSupportFilter filter, int status) {
		if (Boolean.TRUE.equals(filter.getAttribute(MEASURE)) && !Boolean.TRUE.equals(filter.getAttribute(LAST_ELEMENT)))
			return BaseAction.DISABLED;
		return status;
	}
}
