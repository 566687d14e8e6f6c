/* Stand-in for the query services of the server: a data item of a business model. */
package com.ralnoro.iquery.metadata.business;

/**
 * A data item: a category or a measure, with its id, the id of its result set column and its
 * label.
 */
public class DataItem {

  private final String id;
  private final String resultSetID;
  private final String label;
  private final boolean measure;

  /**
   * @param id the id
   * @param resultSetID the id of its column in result sets
   * @param label the label
   * @param measure true for a measure, false for a category
   */
  public DataItem(String id, String resultSetID, String label, boolean measure) {
    this.id = id;
    this.resultSetID = resultSetID;
    this.label = label;
    this.measure = measure;
  }

  /** @return the id */
  public String getId() {
    return id;
  }

  /** @return the id of its column in result sets */
  public String getResultSetID() {
    return resultSetID;
  }

  /** @return the label */
  public String getLabel() {
    return label;
  }

  /** @return true for a measure */
  public boolean isMeasure() {
    return measure;
  }
}
