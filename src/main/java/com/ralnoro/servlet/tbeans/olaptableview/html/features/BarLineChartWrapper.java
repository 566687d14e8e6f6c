package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.servlet.tbeans.graphics.html.BarLineChart;

/**
 * Wrapper of a bar line chart.
 */
public class BarLineChartWrapper extends GraphWrapper {

	public BarLineChartWrapper() {
	}

	public BarLineChartWrapper(BarLineChart bean) {
		super(bean);
	}
}
