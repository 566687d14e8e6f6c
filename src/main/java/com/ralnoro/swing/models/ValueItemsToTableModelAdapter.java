package com.ralnoro.swing.models;

import java.util.List;
import javax.swing.table.TableModel;

/** SKELETON */
public class ValueItemsToTableModelAdapter extends javax.swing.table.AbstractTableModel {
  public ValueItemsToTableModelAdapter(List valueItems) { throw new UnsupportedOperationException(); }
  public int getRowCount() { throw new UnsupportedOperationException(); }
  public int getColumnCount() { throw new UnsupportedOperationException(); }
  public Object getValueAt(int row, int column) { throw new UnsupportedOperationException(); }
}
