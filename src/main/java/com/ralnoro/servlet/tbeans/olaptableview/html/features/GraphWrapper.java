/*
 * Forwards a wrapper's chart calls to the BaseGraph it holds: every public method casts the
 * inherited bean to BaseGraph through graph() and delegates.
 */
package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.servlet.tbeans.graphics.BaseGraph;
import com.ralnoro.servlet.tbeans.graphics.html.HtmlGraphUtil;

/**
 * Shared part of the wrappers of the relational charts.
 */
abstract class GraphWrapper extends BeanWrapper {

	GraphWrapper() {
	}

	GraphWrapper(BaseGraph bean) {
		super(bean);
	}

	private BaseGraph graph() {
		return (BaseGraph) bean;
	}

	public String getContainerId() {
		return graph().getContainerId();
	}

	/**
	 * Returns the chart's TableModel.
	 */
	Object getModel() {
		// Unlike the public calls, the model is read through HtmlGraphUtil, not from the graph
		// itself.
		return HtmlGraphUtil.getModel(graph());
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
}
