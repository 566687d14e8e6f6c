/* Stand-in for the query services of the server: a business query's result set as a table. */
package com.ralnoro.storage.iquery;

import com.ralnoro.iquery.metadata.business.BusinessQuery;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.iquery.metadata.business.Role;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * A business query as a table model: one column per column result item of the query, one row per
 * row of its business model. With offline result sets enabled, the model serves the columns and
 * rows it read at its last {@link #refresh()}; disabled (the default), it reads the query's
 * current columns and rows at each call.
 */
public class BusinessQueryToTableModelAdapter extends AbstractTableModel implements BusinessQueryAdapter {

  private BusinessQuery query;
  private boolean offline;
  private List columns;
  private List rows;

  /**
   * @param query the business query
   */
  public BusinessQueryToTableModelAdapter(BusinessQuery query) {
    this.query = query;
    refresh();
  }

  public boolean isOfflineResultSetsEnabled() {
    return offline;
  }

  public void setOfflineResultSetsEnabled(boolean enabled) {
    offline = enabled;
  }

  public BusinessQuery getBusinessQuery() {
    return query;
  }

  /** @return the business query */
  public BusinessQuery getModel() {
    return query;
  }

  /**
   * Sets the business query; {@link #refresh()} reads it.
   * @param query the query
   */
  public void refreshBusinessQuery(BusinessQuery query) {
    this.query = query;
  }

  /**
   * Reads the query's columns and rows again and tells the listeners that the structure changed.
   */
  public void refresh() {
    columns = query.getResultItems(Role.COLUMN);
    rows = new ArrayList(query.getBusinessModel().getRows());
    fireTableStructureChanged();
  }

  private List columns() {
    return offline ? columns : query.getResultItems(Role.COLUMN);
  }

  private List rows() {
    return offline ? rows : query.getBusinessModel().getRows();
  }

  public int getRowCount() {
    return rows().size();
  }

  public int getColumnCount() {
    return columns().size();
  }

  public String getColumnName(int column) {
    return ((DataItem) columns().get(column)).getLabel();
  }

  public Object getValueAt(int row, int column) {
    return query.getBusinessModel().getValue((Object[]) rows().get(row), (DataItem) columns().get(column));
  }
}
