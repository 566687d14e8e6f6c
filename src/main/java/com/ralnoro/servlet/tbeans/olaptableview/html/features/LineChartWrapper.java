/*
 * Wraps a LineChart so GraphWrapper's calls, which cast the bean to BaseGraph, reach it.
 */
package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.servlet.tbeans.graphics.html.LineChart;

/**
 * Wrapper of a line chart.
 */
public class LineChartWrapper extends GraphWrapper {

	public LineChartWrapper() {
	}

	public LineChartWrapper(LineChart bean) {
		super(bean);
	}
}
