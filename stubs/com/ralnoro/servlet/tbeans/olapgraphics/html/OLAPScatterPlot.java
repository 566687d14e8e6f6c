/* Stand-in for the chart renderer: an OLAP scatter plot written as a plain table of its data set's cells. */
package com.ralnoro.servlet.tbeans.olapgraphics.html;

/** An OLAP scatter plot. */
public class OLAPScatterPlot extends OLAPGraph {
}
