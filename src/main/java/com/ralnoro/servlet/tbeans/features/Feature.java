package com.ralnoro.servlet.tbeans.features;

import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;
import java.io.Writer;

/**
 * This interface represents a feature that can be attached to another
 * component. Features are used to add extensible behavior to Java Beans.
 * The write(HttpServletRequest, Writer) method must be implemented.
 */
public interface Feature {

    /**
     * Writes the contents of this component to the specified Writer.
     *
     * @param request the request being processed
     * @param out the Writer to which the component need to be written
     * @exception IOException if an input or output error occurs
     */
    void write(HttpServletRequest request, Writer out) throws IOException;

}
