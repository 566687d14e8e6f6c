/* Stand-in for the chart renderer: an OLAP bar line chart written as a plain table of its data set's cells. */
package com.ralnoro.servlet.tbeans.olapgraphics.html;

/** An OLAP bar line chart. */
public class OLAPBarLineChart extends OLAPGraph {
}
