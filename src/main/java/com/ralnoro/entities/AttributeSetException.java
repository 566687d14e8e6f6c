package com.ralnoro.entities;

/**
 * Thrown when an attribute cannot be set.
 */
public class AttributeSetException extends Exception {
}
