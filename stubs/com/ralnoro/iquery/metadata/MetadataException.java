/* Stand-in for the query services of the server: the error of a metadata call. */
package com.ralnoro.iquery.metadata;

/**
 * An error in the metadata of a business model or query.
 */
public class MetadataException extends Exception {

  /**
   * @param message what is wrong
   */
  public MetadataException(String message) {
    super(message);
  }
}
