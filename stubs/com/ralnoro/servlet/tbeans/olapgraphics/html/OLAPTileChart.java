/* Stand-in for the chart renderer: an OLAP tile chart written as a plain table of its data set's cells. */
package com.ralnoro.servlet.tbeans.olapgraphics.html;

/** An OLAP tile chart. */
public class OLAPTileChart extends OLAPGraph {
}
