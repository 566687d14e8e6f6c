package com.ralnoro.servlet.tbeans.remotefileselector2;

import com.ralnoro.servlet.tbeans.BaseCompositeTransformation2;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileNavigationModelInterface;

/** SKELETON */
public abstract class BaseRemoteFileSelector extends BaseCompositeTransformation2 {
  public RemoteFileNavigationModelInterface getModel() { throw new UnsupportedOperationException(); }
  public void setModel(RemoteFileNavigationModelInterface model) { throw new UnsupportedOperationException(); }
  public int getMode() { throw new UnsupportedOperationException(); }
  public boolean isDetailViewVisibilityControlOn() { throw new UnsupportedOperationException(); }
  public void setDetailViewVisibilityControlOn(boolean on) { throw new UnsupportedOperationException(); }
}
