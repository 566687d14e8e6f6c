package com.ralnoro.dataselectors.dataitems;

import java.util.List;

/** SKELETON */
public class DataItemRole {
  public void addRoleItems(List items) { throw new UnsupportedOperationException(); }
}
