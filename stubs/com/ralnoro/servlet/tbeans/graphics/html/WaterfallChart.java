package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.servlet.tbeans.graphics.BaseGraph;

/** SKELETON */
public class WaterfallChart extends BaseGraph {

}
