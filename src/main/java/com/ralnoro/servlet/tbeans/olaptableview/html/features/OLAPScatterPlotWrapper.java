/*
 * Wraps an OLAPScatterPlot so the calls of OLAPGraphWrapper, setModel included, reach it through a
 * cast to OLAPGraph.
 */
package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.servlet.tbeans.olapgraphics.html.OLAPScatterPlot;

/**
 * Wrapper of an OLAP scatter plot.
 */
public class OLAPScatterPlotWrapper extends OLAPGraphWrapper {

	public OLAPScatterPlotWrapper() {
	}

	public OLAPScatterPlotWrapper(OLAPScatterPlot bean) {
		super(bean);
	}
}
