/*
 * Wraps a BarChart so GraphWrapper's calls, which cast the bean to BaseGraph, reach it.
 */
package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.servlet.tbeans.graphics.html.BarChart;

/**
 * Wrapper of a bar chart.
 */
public class BarChartWrapper extends GraphWrapper {

	public BarChartWrapper() {
	}

	public BarChartWrapper(BarChart bean) {
		super(bean);
	}
}
