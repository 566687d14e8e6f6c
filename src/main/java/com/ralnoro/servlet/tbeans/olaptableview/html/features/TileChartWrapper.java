/*
 * Wraps a TileChart so GraphWrapper's calls, which cast the bean to BaseGraph, reach it.
 */
package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.servlet.tbeans.graphics.html.TileChart;

/**
 * Wrapper of a tile chart.
 */
public class TileChartWrapper extends GraphWrapper {

	public TileChartWrapper() {
	}

	public TileChartWrapper(TileChart bean) {
		super(bean);
	}
}
