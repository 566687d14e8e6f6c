package com.ralnoro.servlet.tbeans.remotefileselector2;

import com.ralnoro.servlet.tbeans.BaseTransformation;

/**
 * The toolbar of a Remote File Selector.
 */
public abstract class BaseRemoteFileToolBar extends BaseTransformation {
}
