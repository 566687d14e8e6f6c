package com.ralnoro.entities;


/** SKELETON */
public class AttributeSetException extends Exception {

}
