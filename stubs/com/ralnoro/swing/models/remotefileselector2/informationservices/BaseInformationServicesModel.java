package com.ralnoro.swing.models.remotefileselector2.informationservices;

import com.ralnoro.swing.models.remotefileselector2.RemoteFileNavigationModelInterface;
import java.util.Locale;

/** SKELETON */
public abstract class BaseInformationServicesModel implements RemoteFileNavigationModelInterface {
  public void setLocale(Locale locale) { throw new UnsupportedOperationException(); }
}
