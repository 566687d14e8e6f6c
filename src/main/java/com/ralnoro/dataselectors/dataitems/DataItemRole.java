package com.ralnoro.dataselectors.dataitems;

import com.ralnoro.iquery.metadata.MetadataException;

import java.util.ArrayList;
import java.util.List;

/**
 * A role of a data item selector: its id, label, the number of items it takes and the items it
 * holds.
 */
public class DataItemRole {

  private final String id;
  private final String label;
  private final int minItems;
  private final int maxItems;
  private final List items = new ArrayList();

  /**
   * @param id the id, such as "column"
   * @param label the label, such as "Columns"
   * @param minItems the fewest items it takes
   * @param maxItems the most items it takes, or 0 for no limit
   */
  public DataItemRole(String id, String label, int minItems, int maxItems) {
    this.id = id;
    this.label = label;
    this.minItems = minItems;
    this.maxItems = maxItems;
  }

  /** @return the id */
  public String getId() {
    return id;
  }

  /** @return the items, in order; changes to the list change the role */
  public List getItems() {
    return items;
  }

  /**
   * Adds items at the end.
   * @param items the items
   */
  public void addRoleItems(List items) {
    this.items.addAll(items);
  }

  /**
   * Checks the number of items against the role's limits.
   * @throws MetadataException when there are too few or too many
   */
  public void validate() throws MetadataException {
    int n = items.size();
    if (n < minItems || maxItems > 0 && n > maxItems) {
      throw new MetadataException(label + " cannot hold " + n + " items"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }
}
