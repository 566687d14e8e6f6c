/* Stand-in for the query services of the server: a business model over rows held in memory. */
package com.ralnoro.iquery.metadata.business;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A business model: data items over rows that the caller gives. Each row is an Object[] with one
 * value per data item, in the order of the items.
 */
public class BusinessModel {

  private final List items;
  private final List rows;

  /**
   * @param items the data items
   * @param rows the rows (Object[]); the list is kept, so rows added to it later are seen
   */
  public BusinessModel(DataItem[] items, List rows) {
    this.items = Arrays.asList(items);
    this.rows = rows;
  }

  /**
   * Returns the model's objects of a class.
   * @param recursive unused: the model is flat
   * @param objectClass the class, such as DataItem.class
   * @return the objects of that class
   */
  public List getObjects(boolean recursive, Class objectClass) {
    List list = new ArrayList();
    for (int i = 0; i < items.size(); i++) {
      if (objectClass.isInstance(items.get(i))) {
        list.add(items.get(i));
      }
    }
    return list;
  }

  /**
   * @return the rows
   */
  public List getRows() {
    return rows;
  }

  /**
   * Returns the value of a data item in a row.
   * @param row the row
   * @param item the data item
   * @return the value
   */
  public Object getValue(Object[] row, DataItem item) {
    return row[items.indexOf(item)];
  }
}
