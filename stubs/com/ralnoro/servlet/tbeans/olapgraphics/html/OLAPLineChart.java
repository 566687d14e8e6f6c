/* Stand-in for the chart renderer: an OLAP line chart written as a plain table of its data set's cells. */
package com.ralnoro.servlet.tbeans.olapgraphics.html;

/** An OLAP line chart. */
public class OLAPLineChart extends OLAPGraph {
}
