package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.business.Role;
import java.util.List;

/** SKELETON */
public abstract class OLAPDnDDataModel {
  public List getAvailableItems() throws MetadataException { throw new UnsupportedOperationException(); }
  public List getSelectedItems() throws MetadataException { throw new UnsupportedOperationException(); }
  public List getItems(Role role) throws MetadataException { throw new UnsupportedOperationException(); }
  public void removeItem(Object item) throws MetadataException { throw new UnsupportedOperationException(); }
  public void removeItems(List items) { throw new UnsupportedOperationException(); }
  public void addItems(List items, Role role) { throw new UnsupportedOperationException(); }
  public void refreshModel() { throw new UnsupportedOperationException(); }
  public boolean isMeasure(Object item) { throw new UnsupportedOperationException(); }
  public Object findItemById(String id, List items) { throw new UnsupportedOperationException(); }
  public int findMeasureIndex(String name, List items) { throw new UnsupportedOperationException(); }
  public int findDimensionIndex(String header, List items) { throw new UnsupportedOperationException(); }
  public ItemMatcher getDimensionMatcher() { throw new UnsupportedOperationException(); }
  public void setDimensionMatcher(ItemMatcher matcher) { throw new UnsupportedOperationException(); }
  public ItemMatcher getMeasureMatcher() { throw new UnsupportedOperationException(); }
  public void setMeasureMatcher(ItemMatcher matcher) { throw new UnsupportedOperationException(); }
  public ItemMatcher getItemByIdMatcher() { throw new UnsupportedOperationException(); }
  public void setItemByIdMatcher(ItemMatcher matcher) { throw new UnsupportedOperationException(); }
}
