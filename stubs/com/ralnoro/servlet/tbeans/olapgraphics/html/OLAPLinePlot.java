/* Stand-in for the chart renderer: an OLAP line plot written as a plain table of its data set's cells. */
package com.ralnoro.servlet.tbeans.olapgraphics.html;

/** An OLAP line plot. */
public class OLAPLinePlot extends OLAPGraph {
}
