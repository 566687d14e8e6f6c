package com.ralnoro.servlet.tbeans.remotefileselector2.html;

import com.ralnoro.servlet.tbeans.remotefileselector2.BaseRemoteFileToolBar;
import java.util.Locale;

/** SKELETON */
public class RemoteFileToolBar extends BaseRemoteFileToolBar {
  public RemoteFileToolBar(RemoteFileSelector selector, Locale locale) { throw new UnsupportedOperationException(); }
}
