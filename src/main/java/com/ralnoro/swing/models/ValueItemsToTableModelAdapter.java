package com.ralnoro.swing.models;

import com.ralnoro.util.ValueItem;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * A table model of one column over a list of value items: row i holds the value of item i (an
 * entry that is not a ValueItem is its own value). The list is held, not copied.
 */
public class ValueItemsToTableModelAdapter extends AbstractTableModel {

  private final List valueItems;

  /**
   * Creates the model over a list.
   * @param valueItems the value items
   */
  public ValueItemsToTableModelAdapter(List valueItems) {
    this.valueItems = valueItems;
  }

  /**
   * Returns the list the model is over; changes to it show in the model.
   * @return the value items
   */
  public List getValueItems() {
    return valueItems;
  }

  public int getRowCount() {
    return valueItems.size();
  }

  public int getColumnCount() {
    return 1;
  }

  public Object getValueAt(int row, int column) {
    Object item = valueItems.get(row);
    return item instanceof ValueItem ? ((ValueItem) item).getValue() : item;
  }
}
