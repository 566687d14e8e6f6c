/*
 * Wraps a PieChart so GraphWrapper's calls, which cast the bean to BaseGraph, reach it.
 */
package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.servlet.tbeans.graphics.html.PieChart;

/**
 * Wrapper of a pie chart.
 */
public class PieChartWrapper extends GraphWrapper {

	public PieChartWrapper() {
	}

	public PieChartWrapper(PieChart bean) {
		super(bean);
	}
}
