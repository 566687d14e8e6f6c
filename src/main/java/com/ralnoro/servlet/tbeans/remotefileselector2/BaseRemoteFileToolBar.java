package com.ralnoro.servlet.tbeans.remotefileselector2;

import com.ralnoro.servlet.tbeans.BaseTransformation;

/** SKELETON */
public abstract class BaseRemoteFileToolBar extends BaseTransformation {

}
