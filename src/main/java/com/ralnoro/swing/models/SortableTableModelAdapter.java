package com.ralnoro.swing.models;

import javax.swing.table.TableModel;

/** SKELETON */
public class SortableTableModelAdapter extends javax.swing.table.AbstractTableModel {
  public TableModel getModel() { throw new UnsupportedOperationException(); }
  public int getRowCount() { throw new UnsupportedOperationException(); }
  public int getColumnCount() { throw new UnsupportedOperationException(); }
  public Object getValueAt(int row, int column) { throw new UnsupportedOperationException(); }
}
