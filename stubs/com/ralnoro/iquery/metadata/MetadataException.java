package com.ralnoro.iquery.metadata;


/** SKELETON */
public class MetadataException extends Exception {

}
