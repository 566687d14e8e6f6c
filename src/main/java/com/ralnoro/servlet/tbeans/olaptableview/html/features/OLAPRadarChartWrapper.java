/*
 * Wraps an OLAPRadarChart so the calls of OLAPGraphWrapper, setModel included, reach it through a
 * cast to OLAPGraph.
 */
package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.servlet.tbeans.olapgraphics.html.OLAPRadarChart;

/**
 * Wrapper of an OLAP radar chart.
 */
public class OLAPRadarChartWrapper extends OLAPGraphWrapper {

	public OLAPRadarChartWrapper() {
	}

	public OLAPRadarChartWrapper(OLAPRadarChart bean) {
		super(bean);
	}
}
