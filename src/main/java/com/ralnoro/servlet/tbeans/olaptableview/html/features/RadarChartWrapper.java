/*
 * Wraps a RadarChart so GraphWrapper's calls, which cast the bean to BaseGraph, reach it.
 */
package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.servlet.tbeans.graphics.html.RadarChart;

/**
 * Wrapper of a radar chart.
 */
public class RadarChartWrapper extends GraphWrapper {

	public RadarChartWrapper() {
	}

	public RadarChartWrapper(RadarChart bean) {
		super(bean);
	}
}
