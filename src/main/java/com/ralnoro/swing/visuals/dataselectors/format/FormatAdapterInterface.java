package com.ralnoro.swing.visuals.dataselectors.format;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/** SKELETON */
public interface FormatAdapterInterface {
  Map getFormatTypes(int type, Locale locale);
  List getFormatByType(Object category, Locale locale);
}
