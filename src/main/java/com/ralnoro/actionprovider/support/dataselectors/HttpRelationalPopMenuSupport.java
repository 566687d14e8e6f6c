package com.ralnoro.actionprovider.support.dataselectors;

/**
 * Names the filter attributes of the popup menus of relational viewers.
 */
public class HttpRelationalPopMenuSupport {

	/**
	 * The filter attribute that holds the chart a popup menu is for.
	 */
	public static final String GRAPH_COMPONENT = "graphComponent"; //$NON-NLS-1$
}
