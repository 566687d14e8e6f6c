package com.ralnoro.storage.olap;


/** SKELETON */
public interface OLAPDataSetInterface {

}
