/* Stand-in for the chart renderer: an OLAP bar chart written as a plain table of its data set's cells. */
package com.ralnoro.servlet.tbeans.olapgraphics.html;

/** An OLAP bar chart. */
public class OLAPBarChart extends OLAPGraph {
}
