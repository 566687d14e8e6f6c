/* Stand-in for the server's format catalogue: the error for a format name it does not know. */
package com.ralnoro.iquery.metadata.serverprop.formats;

/**
 * Thrown for a format name that is not well formed or not in the catalogue.
 */
public class SASFormatException extends Exception {

  /**
   * Creates the exception.
   * @param message what was wrong
   */
  public SASFormatException(String message) {
    super(message);
  }
}
