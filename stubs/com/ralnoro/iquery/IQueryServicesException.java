package com.ralnoro.iquery;


/** SKELETON */
public class IQueryServicesException extends Exception {

}
