/*
 * Wraps a LinePlot so GraphWrapper's calls reach it through a cast to BaseGraph.
 */
package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.servlet.tbeans.graphics.html.LinePlot;

/**
 * Wrapper of a line plot.
 */
public class LinePlotWrapper extends GraphWrapper {

	public LinePlotWrapper() {
	}

	public LinePlotWrapper(LinePlot bean) {
		super(bean);
	}
}
