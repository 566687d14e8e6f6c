package com.ralnoro.actionprovider;


/** SKELETON */
public interface ActionProviderViewInterface {

}
