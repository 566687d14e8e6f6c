/*
 * Wraps a WaterfallChart so the calls of GraphWrapper, which cast the bean to BaseGraph, reach it.
 */
package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.servlet.tbeans.graphics.html.WaterfallChart;

/**
 * Wrapper of a waterfall chart.
 */
public class WaterfallChartWrapper extends GraphWrapper {

	public WaterfallChartWrapper() {
	}

	public WaterfallChartWrapper(WaterfallChart bean) {
		super(bean);
	}
}
