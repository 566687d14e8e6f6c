/*
 * Wraps an OLAPPieChart so the calls of OLAPGraphWrapper reach it through a cast to OLAPGraph.
 */
package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.servlet.tbeans.olapgraphics.html.OLAPPieChart;

/**
 * Wrapper of an OLAP pie chart.
 */
public class OLAPPieChartWrapper extends OLAPGraphWrapper {

	public OLAPPieChartWrapper() {
	}

	public OLAPPieChartWrapper(OLAPPieChart bean) {
		super(bean);
	}
}
