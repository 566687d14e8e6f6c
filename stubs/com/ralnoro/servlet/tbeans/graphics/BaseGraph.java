package com.ralnoro.servlet.tbeans.graphics;

import com.ralnoro.servlet.tbeans.BaseActionTransformation;

/** SKELETON */
public abstract class BaseGraph extends BaseActionTransformation {

}
