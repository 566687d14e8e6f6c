package com.ralnoro.servlet.tbeans;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * A component that refreshes in part: it is written inside its container element, and a
 * partial refresh writes only its inner markup.
 */
public abstract class BaseTransformation2 extends BaseTransformation implements TransformationInterface2 {

  /**
   * Writes this component inside its container element.
   * @param out the writer to write to
   * @throws IOException if writing fails
   */
  public void write(PrintWriter out) throws IOException {
    writeInContainer(out);
  }
}
