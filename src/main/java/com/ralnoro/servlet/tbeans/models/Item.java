package com.ralnoro.servlet.tbeans.models;


/** SKELETON */
public class Item {
  public Item(String label, String value) { throw new UnsupportedOperationException(); }
}
