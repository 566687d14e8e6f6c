package com.ralnoro.servlet.tbeans.remotefileselector2;

import com.ralnoro.servlet.tbeans.BaseCompositeTransformation;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileSearchModelInterface;

/** SKELETON */
public abstract class BaseRemoteFileSearch extends BaseCompositeTransformation {
  public void setRemoteFileSelector(RemoteFileSelectorInterface selector) { throw new UnsupportedOperationException(); }
  public void setStartingLocation(String location, String basePath) { throw new UnsupportedOperationException(); }
  public SearchFieldsAttributes getSearchFieldsAttributes() { throw new UnsupportedOperationException(); }
  public RemoteFileSearchModelInterface getModel() { throw new UnsupportedOperationException(); }
}
