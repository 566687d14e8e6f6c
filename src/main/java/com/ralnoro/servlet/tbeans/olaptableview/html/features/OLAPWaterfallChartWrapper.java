/*
 * Wraps an OLAPWaterfallChart so the calls of OLAPGraphWrapper, setModel included, reach it
 * through a cast to OLAPGraph.
 */
package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.servlet.tbeans.olapgraphics.html.OLAPWaterfallChart;

/**
 * Wrapper of an OLAP waterfall chart.
 */
public class OLAPWaterfallChartWrapper extends OLAPGraphWrapper {

	public OLAPWaterfallChartWrapper() {
	}

	public OLAPWaterfallChartWrapper(OLAPWaterfallChart bean) {
		super(bean);
	}
}
