package com.ralnoro.dataselectors.dataitems;

import com.ralnoro.iquery.metadata.business.BusinessQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * The roles that the data items of a business query play in an OLAP table, in the order added.
 */
public class OLAPTableRoles {

  private final BusinessQuery query;
  private final List roles = new ArrayList();

  /**
   * @param query the business query
   */
  public OLAPTableRoles(BusinessQuery query) {
    this.query = query;
  }

  /** @return the business query */
  public BusinessQuery getQuery() {
    return query;
  }

  /**
   * Adds a role with no items.
   * @param id the id, the name of the query's role: "column", "row" or "background"
   * @param label the label
   * @param description the description (not kept)
   * @param minItems the fewest items it takes
   * @param maxItems the most items it takes, or 0 for no limit
   */
  public void addRole(String id, String label, String description, int minItems, int maxItems) {
    roles.add(new DataItemRole(id, label, minItems, maxItems));
  }

  /** @return the roles, in the order added */
  public DataItemRole[] getRoles() {
    return (DataItemRole[]) roles.toArray(new DataItemRole[roles.size()]);
  }
}
