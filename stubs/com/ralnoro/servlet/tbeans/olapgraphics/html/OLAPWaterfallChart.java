/* Stand-in for the chart renderer: an OLAP waterfall chart written as a plain table of its data set's cells. */
package com.ralnoro.servlet.tbeans.olapgraphics.html;

/** An OLAP waterfall chart. */
public class OLAPWaterfallChart extends OLAPGraph {
}
