package com.ralnoro.iquery.dataretrieval;


/** SKELETON */
public interface QueryConnectorInterface {

}
