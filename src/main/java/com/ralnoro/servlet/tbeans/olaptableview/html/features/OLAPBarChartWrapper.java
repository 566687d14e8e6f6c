/*
 * Wraps an OLAPBarChart so the calls of OLAPGraphWrapper, which cast the bean to OLAPGraph, reach
 * it.
 */
package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.servlet.tbeans.olapgraphics.html.OLAPBarChart;

/**
 * Wrapper of an OLAP bar chart.
 */
public class OLAPBarChartWrapper extends OLAPGraphWrapper {

	public OLAPBarChartWrapper() {
	}

	public OLAPBarChartWrapper(OLAPBarChart bean) {
		super(bean);
	}
}
