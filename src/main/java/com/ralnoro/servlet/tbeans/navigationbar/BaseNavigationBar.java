package com.ralnoro.servlet.tbeans.navigationbar;

import com.ralnoro.servlet.tbeans.BaseTransformation;

/** SKELETON */
public abstract class BaseNavigationBar extends BaseTransformation {

}
