/* Stand-in for the query services of the server: a business query with result items per role. */
package com.ralnoro.iquery.metadata.business;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A business query on a business model: its result items, per role.
 */
public class BusinessQuery {

  private final BusinessModel model;
  private final Map items = new HashMap();

  /**
   * @param model the business model queried
   */
  public BusinessQuery(BusinessModel model) {
    this.model = model;
  }

  /** @return the business model queried */
  public BusinessModel getBusinessModel() {
    return model;
  }

  /**
   * Returns the result items of a role.
   * @param role the role
   * @return a copy of its items, in order
   */
  public List getResultItems(Role role) {
    List list = (List) items.get(role);
    return list == null ? new ArrayList() : new ArrayList(list);
  }

  /**
   * Sets the result items of a role.
   * @param role the role
   * @param list the items, in order
   */
  public void setResultItems(Role role, List list) {
    items.put(role, new ArrayList(list));
  }

  /**
   * Inserts a result item into a role.
   * @param item the data item
   * @param role the role
   * @param index its position among the role's items
   */
  public void insertResultItemsAt(DataItem item, Role role, int index) {
    List list = getResultItems(role);
    list.add(index, item);
    items.put(role, list);
  }
}
