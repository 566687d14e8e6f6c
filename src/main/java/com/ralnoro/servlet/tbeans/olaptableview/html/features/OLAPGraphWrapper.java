/*
 * Forwards a wrapper's chart calls to the OLAPGraph it holds: every other method casts the
 * inherited bean to OLAPGraph through graph() and delegates, so setModel hands a new data set to
 * the chart.
 */
package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.servlet.tbeans.olapgraphics.html.OLAPGraph;
import com.ralnoro.storage.olap.OLAPDataSetInterface;

/**
 * Shared part of the wrappers of the OLAP charts.
 */
abstract class OLAPGraphWrapper extends OLAPBeanWrapper {

	OLAPGraphWrapper() {
	}

	OLAPGraphWrapper(OLAPGraph bean) {
		super(bean);
	}

	private OLAPGraph graph() {
		return (OLAPGraph) bean;
	}

	public String getContainerId() {
		return graph().getContainerId();
	}

	/**
	 * Returns the chart's OLAP data set.
	 */
	Object getModel() {
		// Unlike GraphWrapper, the model here comes from the graph itself, not from HtmlGraphUtil.
		return graph().getModel();
	}

	public Object getDataModel() {
		return graph().getDataModel();
	}

	public Object getImageMapInfo() {
		return graph().getImageMapInfo();
	}

	public void setSubgroupEnabled(boolean enabled) {
		graph().setSubgroupEnabled(enabled);
	}

	public void setModel(OLAPDataSetInterface model) {
		graph().setModel(model);
	}
}
