package com.ralnoro.servlet.tbeans.olapgraphics.html;

import com.ralnoro.servlet.tbeans.BaseTransformation;

/** SKELETON */
public class OLAPScatterPlot extends BaseTransformation {

}
