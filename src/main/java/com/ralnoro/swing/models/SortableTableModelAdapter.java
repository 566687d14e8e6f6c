package com.ralnoro.swing.models;

import java.util.Arrays;
import java.util.Comparator;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * A table model that shows the rows of another model in a sorted order. When the other model
 * changes, its own order is shown until the next sort.
 */
public class SortableTableModelAdapter extends AbstractTableModel implements TableModelListener {

  private final TableModel model;
  private Integer[] order;

  /** Creates an adapter over a model. */
  public SortableTableModelAdapter(TableModel model) {
    this.model = model;
    model.addTableModelListener(this);
  }

  /** Returns the model whose rows are shown. */
  public TableModel getModel() {
    return model;
  }

  /** Returns the number of rows. */
  public int getRowCount() {
    return model.getRowCount();
  }

  /** Returns the number of columns. */
  public int getColumnCount() {
    return model.getColumnCount();
  }

  /** Returns the model's name of a column. */
  public String getColumnName(int column) {
    return model.getColumnName(column);
  }

  /** Returns the value at a row of this adapter. */
  public Object getValueAt(int row, int column) {
    return model.getValueAt(getModelRow(row), column);
  }

  private int getModelRow(int row) {
    return (null == order) ? row : order[row].intValue();
  }

  /** Sorts the rows by a comparator of model row numbers (Integers). */
  public void sort(Comparator comparator) {
    Integer[] rows = new Integer[model.getRowCount()];
    for (int i = 0; i < rows.length; i++) {
      rows[i] = Integer.valueOf(i);
    }
    Arrays.sort(rows, comparator);
    order = rows;
    fireTableDataChanged();
  }

  /** Drops the sorted order when the model changes. */
  public void tableChanged(TableModelEvent e) {
    order = null;
    fireTableDataChanged();
  }
}
