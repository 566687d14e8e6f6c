package com.ralnoro.actionprovider;

/**
 * A view that offers the actions of an action provider.
 */
public interface ActionProviderViewInterface {
}
