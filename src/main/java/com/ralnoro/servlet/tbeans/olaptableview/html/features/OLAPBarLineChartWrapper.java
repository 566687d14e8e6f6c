package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.servlet.tbeans.olapgraphics.html.OLAPBarLineChart;

/**
 * Wrapper of an OLAP bar line chart.
 */
public class OLAPBarLineChartWrapper extends OLAPGraphWrapper {

	public OLAPBarLineChartWrapper() {
	}

	public OLAPBarLineChartWrapper(OLAPBarLineChart bean) {
		super(bean);
	}
}
