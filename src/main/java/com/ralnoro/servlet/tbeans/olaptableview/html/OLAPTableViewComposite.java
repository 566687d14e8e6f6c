package com.ralnoro.servlet.tbeans.olaptableview.html;

import com.ralnoro.servlet.tbeans.BaseTransformation;

/** SKELETON */
public class OLAPTableViewComposite extends BaseTransformation {

}
