package com.ralnoro.swing.visuals.dataselectors.format;


/** SKELETON */
public interface FormatTypeAdapterInterface {
  String getFormat();
  String getDataItemLabel();
  int getType();
}
