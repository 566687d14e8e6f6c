package com.ralnoro.servlet.tbeans;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * A component that writes itself as markup and script. It carries an id and a visibility, and
 * writes for the request and response it is given.
 */
public interface TransformationInterface {

  /**
   * Returns the id of this component, which is also the id of its element in the page.
   * @return the id
   */
  String getId();

  /**
   * Returns whether this component is written.
   * @return true when visible
   */
  boolean isVisible();

  /**
   * Sets whether this component is written.
   * @param visible true to write it
   */
  void setVisible(boolean visible);

  /**
   * Sets the request of the page being written.
   * @param request the request
   */
  void setRequest(HttpServletRequest request);

  /**
   * Sets the response of the page being written.
   * @param response the response
   */
  void setResponse(HttpServletResponse response);

  /**
   * Writes this component.
   * @param out the writer to write to
   * @throws IOException if writing fails
   */
  void write(PrintWriter out) throws IOException;
}
