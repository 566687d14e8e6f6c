/* Stand-in for the query services of the server: the error of a query services call. */
package com.ralnoro.iquery;

/**
 * An error of the query services.
 */
public class IQueryServicesException extends Exception {
}
