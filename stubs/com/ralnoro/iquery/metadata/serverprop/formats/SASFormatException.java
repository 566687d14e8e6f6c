package com.ralnoro.iquery.metadata.serverprop.formats;


/** SKELETON */
public class SASFormatException extends Exception {

}
