package com.ralnoro.swing.visuals.remotefileselector2;

import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;
import java.util.Locale;

/** SKELETON */
public class RFSSortableTableModelAdapter extends SortableTableModelAdapter {
  public RFSSortableTableModelAdapter(BaseRemoteFileModelInterface model, Locale locale) { throw new UnsupportedOperationException(); }
}
