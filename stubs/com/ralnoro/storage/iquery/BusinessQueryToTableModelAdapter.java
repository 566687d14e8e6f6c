package com.ralnoro.storage.iquery;

import com.ralnoro.iquery.metadata.business.BusinessQuery;
import javax.swing.table.TableModel;

/** SKELETON */
public class BusinessQueryToTableModelAdapter extends javax.swing.table.AbstractTableModel implements BusinessQueryAdapter {
  public BusinessQueryToTableModelAdapter(BusinessQuery query) { throw new UnsupportedOperationException(); }
  public boolean isOfflineResultSetsEnabled() { throw new UnsupportedOperationException(); }
  public void setOfflineResultSetsEnabled(boolean enabled) { throw new UnsupportedOperationException(); }
  public BusinessQuery getBusinessQuery() { throw new UnsupportedOperationException(); }
  public BusinessQuery getModel() { throw new UnsupportedOperationException(); }
  public void refreshBusinessQuery(BusinessQuery query) { throw new UnsupportedOperationException(); }
  public void refresh() { throw new UnsupportedOperationException(); }
  public int getRowCount() { throw new UnsupportedOperationException(); }
  public int getColumnCount() { throw new UnsupportedOperationException(); }
  public Object getValueAt(int row, int column) { throw new UnsupportedOperationException(); }
}
