/* Stand-in for the chart renderer: an OLAP radar chart written as a plain table of its data set's cells. */
package com.ralnoro.servlet.tbeans.olapgraphics.html;

/** An OLAP radar chart. */
public class OLAPRadarChart extends OLAPGraph {
}
