/*
 * Wraps an OLAPTileChart so the calls of OLAPGraphWrapper, setModel included, reach it through a
 * cast to OLAPGraph.
 */
package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.servlet.tbeans.olapgraphics.html.OLAPTileChart;

/**
 * Wrapper of an OLAP tile chart.
 */
public class OLAPTileChartWrapper extends OLAPGraphWrapper {

	public OLAPTileChartWrapper() {
	}

	public OLAPTileChartWrapper(OLAPTileChart bean) {
		super(bean);
	}
}
