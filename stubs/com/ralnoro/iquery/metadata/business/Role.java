/* Stand-in for the query services of the server: the roles of a query's result items. */
package com.ralnoro.iquery.metadata.business;

/**
 * The role that result items play in a business query.
 */
public class Role {

  /** Items laid out down the rows. */
  public static final Role ROW = new Role("row"); //$NON-NLS-1$

  /** Items laid out across the columns. */
  public static final Role COLUMN = new Role("column"); //$NON-NLS-1$

  /** Items that are queried but not laid out. */
  public static final Role BACKGROUND = new Role("background"); //$NON-NLS-1$

  private final String name;

  private Role(String name) {
    this.name = name;
  }

  /**
   * @return the name: "row", "column" or "background"
   */
  public String getName() {
    return name;
  }
}
