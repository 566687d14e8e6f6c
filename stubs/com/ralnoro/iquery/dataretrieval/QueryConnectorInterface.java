/* Stand-in for the query services of the server: the connection that runs queries. */
package com.ralnoro.iquery.dataretrieval;

/**
 * A connection that runs business queries.
 */
public interface QueryConnectorInterface {
}
