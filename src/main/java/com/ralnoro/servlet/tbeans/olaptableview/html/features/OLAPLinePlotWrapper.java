/*
 * Wraps an OLAPLinePlot so the calls of OLAPGraphWrapper reach it through a cast to OLAPGraph.
 */
package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.servlet.tbeans.olapgraphics.html.OLAPLinePlot;

/**
 * Wrapper of an OLAP line plot.
 */
public class OLAPLinePlotWrapper extends OLAPGraphWrapper {

	public OLAPLinePlotWrapper() {
	}

	public OLAPLinePlotWrapper(OLAPLinePlot bean) {
		super(bean);
	}
}
