/* Stand-in for the chart renderer: an OLAP pie chart written as a plain table of its data set's cells. */
package com.ralnoro.servlet.tbeans.olapgraphics.html;

/** An OLAP pie chart. */
public class OLAPPieChart extends OLAPGraph {
}
