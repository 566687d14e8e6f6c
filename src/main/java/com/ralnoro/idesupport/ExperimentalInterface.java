package com.ralnoro.idesupport;

/**
 * Marks a component that is experimental, so tools do not offer it as a finished one.
 */
public interface ExperimentalInterface {
}
