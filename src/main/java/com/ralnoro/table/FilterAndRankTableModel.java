package com.ralnoro.table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * A view of a table model that shows the rows meeting the filter and rank of its columns, in the
 * model's order; the model itself is not changed. A column's filter and rank keeps the rows
 * whose value meets its condition, then of those the top or bottom rows by its values (ties keep
 * the model's order). The columns' filters and ranks apply in the order they were first set.
 * Values of a numeric column are compared as numbers, others as text.
 */
public class FilterAndRankTableModel extends AbstractTableModel {

  private final TableModel model;
  private final LinkedHashMap filters = new LinkedHashMap();
  private List rows;

  /**
   * Creates a view of a model with no filter and rank.
   * @param model the table model
   */
  public FilterAndRankTableModel(TableModel model) {
    this.model = model;
    filter();
  }

  /**
   * Sets or removes the filter and rank of a column.
   * @param dataItem the name of the column
   * @param filter the filter and rank, or null to remove it
   */
  public void setFilterAndRank(String dataItem, FilterAndRank filter) {
    if (filter == null) {
      filters.remove(dataItem);
    } else {
      filters.put(dataItem, filter);
    }
    filter();
  }

  /**
   * Returns the filter and rank of a column.
   * @param dataItem the name of the column
   * @return the filter and rank, or null
   */
  public FilterAndRank getFilterAndRank(String dataItem) {
    return (FilterAndRank) filters.get(dataItem);
  }

  /**
   * Returns the filters and ranks in effect by column name, in the order they apply.
   * @return the FilterAndRank objects by column name
   */
  public Map getFiltersAndRanks() {
    return filters;
  }

  /**
   * Returns whether a column holds numbers.
   * @param column the column
   * @return true for a numeric column
   */
  public boolean isNumeric(int column) {
    return Number.class.isAssignableFrom(getColumnClass(column));
  }

  private void filter() {
    List shown = new ArrayList();
    for (int r = 0; r < model.getRowCount(); r++) {
      shown.add(Integer.valueOf(r));
    }
    Iterator it = filters.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry e = (Map.Entry) it.next();
      final int column = findColumn((String) e.getKey());
      final boolean numeric = isNumeric(column);
      final FilterAndRank f = (FilterAndRank) e.getValue();
      if (f.getOperator().length() > 0) {
        Object value = numeric ? (Object) Double.valueOf(f.getValue()) : f.getValue();
        for (Iterator rowIt = shown.iterator(); rowIt.hasNext();) {
          int c = compare(model.getValueAt(((Integer) rowIt.next()).intValue(), column), value, numeric);
          // Each operator is met by the comparisons it lists.
          if ((c < 0 ? "LT LE NE" : c == 0 ? "EQ LE GE" : "GT GE NE").indexOf(f.getOperator()) < 0) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            rowIt.remove();
          }
        }
      }
      if (f.getRank().length() > 0) {
        List ranked = new ArrayList(shown);
        Collections.sort(ranked, new Comparator() {
          public int compare(Object a, Object b) {
            int c = FilterAndRankTableModel.compare(model.getValueAt(((Integer) a).intValue(), column),
                model.getValueAt(((Integer) b).intValue(), column), numeric);
            return "TOP".equals(f.getRank()) ? -c : c; //$NON-NLS-1$
          }
        });
        shown.retainAll(ranked.subList(0, Math.min(f.getCount(), ranked.size())));
      }
    }
    rows = shown;
    fireTableDataChanged();
  }

  // A null value comes before any other.
  private static int compare(Object a, Object b, boolean numeric) {
    if (a == null || b == null) {
      return a == b ? 0 : a == null ? -1 : 1;
    }
    return numeric ? Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue()) : a.toString().compareTo(b.toString());
  }

  public int getRowCount() {
    return rows.size();
  }

  public int getColumnCount() {
    return model.getColumnCount();
  }

  public String getColumnName(int column) {
    return model.getColumnName(column);
  }

  public Class getColumnClass(int column) {
    return model.getColumnClass(column);
  }

  public Object getValueAt(int row, int column) {
    return model.getValueAt(((Integer) rows.get(row)).intValue(), column);
  }

  /**
   * The filter and rank of a column: a condition (an operator and a value), and a rank (the top
   * or bottom rows), each of which may be left out.
   */
  public static class FilterAndRank {

    private final String operator;
    private final String value;
    private final String rank;
    private final int count;

    /**
     * Creates a filter and rank.
     * @param operator EQ, NE, LT, LE, GT or GE, or an empty text for no condition
     * @param value the value the column's values are compared with, a number for a numeric column
     * @param rank TOP or BOTTOM, or an empty text for all rows
     * @param count the number of rows the rank keeps
     */
    public FilterAndRank(String operator, String value, String rank, int count) {
      this.operator = operator;
      this.value = value;
      this.rank = rank;
      this.count = count;
    }

    /** Returns the operator of the condition, or an empty text for none. */
    public String getOperator() {
      return operator;
    }

    /** Returns the value of the condition. */
    public String getValue() {
      return value;
    }

    /** Returns the rank, TOP or BOTTOM, or an empty text for all rows. */
    public String getRank() {
      return rank;
    }

    /** Returns the number of rows the rank keeps. */
    public int getCount() {
      return count;
    }
  }
}
