/* Stand-in for the chart renderer: a waterfall chart written as a plain table of its data. */
package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.servlet.tbeans.graphics.BaseGraph;

/** A waterfall chart. */
public class WaterfallChart extends BaseGraph {
}
