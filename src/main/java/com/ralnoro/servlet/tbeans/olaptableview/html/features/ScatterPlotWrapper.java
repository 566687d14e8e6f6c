/*
 * Wraps a ScatterPlot so the calls of GraphWrapper, which cast the bean to BaseGraph, reach it.
 */
package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.servlet.tbeans.graphics.html.ScatterPlot;

/**
 * Wrapper of a scatter plot.
 */
public class ScatterPlotWrapper extends GraphWrapper {

	public ScatterPlotWrapper() {
	}

	public ScatterPlotWrapper(ScatterPlot bean) {
		super(bean);
	}
}
