/* Stand-in for the query services of the server: a model adapted from a business query. */
package com.ralnoro.storage.iquery;

import com.ralnoro.iquery.metadata.business.BusinessQuery;

/**
 * A model whose data comes from a business query.
 */
public interface BusinessQueryAdapter {

  /**
   * @return true when the model serves the result set it read at its last refresh
   */
  boolean isOfflineResultSetsEnabled();

  /**
   * @param enabled true to serve the result set read at the last refresh, false to read the
   *        query's current rows at each call
   */
  void setOfflineResultSetsEnabled(boolean enabled);

  /**
   * @return the business query
   */
  BusinessQuery getBusinessQuery();
}
