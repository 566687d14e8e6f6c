package com.ralnoro.servlet.tbeans;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * A component that refreshes in part: it is written inside its container element, and a
 * partial refresh writes only its inner markup.
 */
public abstract class BaseTransformation2 extends BaseTransformation implements TransformationInterface2 {

  /**
   * Returns the id of the element that holds this component: its id plus "_container".
   * @return the container id
   */
  public String getContainerId() {
    return getId() + "_container"; //$NON-NLS-1$
  }

  /**
   * Writes this component inside its container element.
   * @param out the writer to write to
   * @throws IOException if writing fails
   */
  public void write(PrintWriter out) throws IOException {
    writeInContainer(getContainerId(), out);
  }

  /**
   * Writes only the inner markup, for the given request.
   * @param request the request of the refresh
   * @param response the response of the refresh
   * @param out the writer to write to
   * @throws IOException if writing fails
   */
  public void writePartialRefresh(HttpServletRequest request, HttpServletResponse response, PrintWriter out) throws IOException {
    writeRefresh(request, response, out);
  }
}
