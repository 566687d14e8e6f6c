package com.ralnoro.servlet.tbeans.olaptableview.html.features;


/** SKELETON */
public interface ItemMatcher {

}
