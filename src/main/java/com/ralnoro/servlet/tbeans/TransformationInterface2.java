package com.ralnoro.servlet.tbeans;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * A component that can be refreshed in part: it writes itself inside a container element, and
 * a partial refresh writes only what goes inside that element.
 */
public interface TransformationInterface2 {

  /**
   * Writes the markup that goes inside the container element, for the given request.
   * @param request the request of the refresh
   * @param response the response of the refresh
   * @param out the writer to write to
   * @throws IOException if writing fails
   */
  void writePartialRefresh(HttpServletRequest request, HttpServletResponse response, PrintWriter out) throws IOException;

  /**
   * Returns the id of the element that holds this component in the page.
   * @return the container id
   */
  String getContainerId();
}
