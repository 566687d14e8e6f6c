/*
 * Wraps an OLAPLineChart so the calls of OLAPGraphWrapper, setModel included, reach it through a
 * cast to OLAPGraph.
 */
package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.servlet.tbeans.olapgraphics.html.OLAPLineChart;

/**
 * Wrapper of an OLAP line chart.
 */
public class OLAPLineChartWrapper extends OLAPGraphWrapper {

	public OLAPLineChartWrapper() {
	}

	public OLAPLineChartWrapper(OLAPLineChart bean) {
		super(bean);
	}
}
