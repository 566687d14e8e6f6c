/* Stand-in for the query services of the server: a business query's result set as a cross-table. */
package com.ralnoro.storage.iquery;

import com.ralnoro.iquery.metadata.business.BusinessModel;
import com.ralnoro.iquery.metadata.business.BusinessQuery;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.iquery.metadata.business.Role;
import com.ralnoro.storage.olap.OLAPDataSetInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A business query as a cross-table: its row items by its column items, with the measures summed.
 * Each category item is a level of its axis; the measures of an axis together are one level,
 * "Measures", at the place of the first of them. An axis's tuples are the combinations of category
 * values found in the rows, each with every measure of the axis. The tuples are read at
 * {@link #refresh()}.
 */
public class BusinessQueryToOLAPDataSetAdapter implements OLAPDataSetInterface {

  private final BusinessQuery query;
  private final List[] levels = new List[2];
  private final List[] tuples = new List[2];

  /**
   * @param query the business query
   */
  public BusinessQueryToOLAPDataSetAdapter(BusinessQuery query) {
    this.query = query;
    refresh();
  }

  /** @return the business query */
  public BusinessQuery getBusinessQuery() {
    return query;
  }

  /**
   * Reads the query's row and column items and the tuples of both axes again.
   */
  public void refresh() {
    for (int axis = 0; axis < 2; axis++) {
      List items = query.getResultItems(axis == 1 ? Role.ROW : Role.COLUMN);
      List lv = new ArrayList();
      List measures = null;
      for (int i = 0; i < items.size(); i++) {
        DataItem item = (DataItem) items.get(i);
        if (!item.isMeasure()) {
          lv.add(item);
        } else {
          if (measures == null) {
            measures = new ArrayList();
            lv.add(measures);
          }
          measures.add(item);
        }
      }
      levels[axis] = lv;
      tuples[axis] = new ArrayList();
      expand(lv, 0, new Object[lv.size()], query.getBusinessModel().getRows(), tuples[axis]);
    }
  }

  private void expand(List lv, int level, Object[] tuple, List rows, List out) {
    if (level == lv.size()) {
      out.add(tuple.clone());
      return;
    }
    Object l = lv.get(level);
    if (l instanceof List) {
      for (int i = 0; i < ((List) l).size(); i++) {
        tuple[level] = ((List) l).get(i);
        expand(lv, level + 1, tuple, rows, out);
      }
      return;
    }
    BusinessModel bm = query.getBusinessModel();
    List values = new ArrayList();
    for (int r = 0; r < rows.size(); r++) {
      Object v = bm.getValue((Object[]) rows.get(r), (DataItem) l);
      if (!values.contains(v)) {
        values.add(v);
      }
    }
    for (int i = 0; i < values.size(); i++) {
      tuple[level] = values.get(i);
      List matching = new ArrayList();
      for (int r = 0; r < rows.size(); r++) {
        if (matches(l, tuple[level], (Object[]) rows.get(r))) {
          matching.add(rows.get(r));
        }
      }
      expand(lv, level + 1, tuple, matching, out);
    }
  }

  private boolean matches(Object level, Object member, Object[] row) {
    return !(level instanceof DataItem) || Objects.equals(member, query.getBusinessModel().getValue(row, (DataItem) level));
  }

  public List getLevels(int axis) {
    List headers = new ArrayList();
    for (int i = 0; i < levels[axis].size(); i++) {
      Object l = levels[axis].get(i);
      headers.add(l instanceof DataItem ? ((DataItem) l).getLabel() : "Measures"); //$NON-NLS-1$
    }
    return headers;
  }

  public int getTupleCount(int axis) {
    return tuples[axis].size();
  }

  public String getMember(int axis, int tuple, int level) {
    Object m = ((Object[]) tuples[axis].get(tuple))[level];
    return m instanceof DataItem ? ((DataItem) m).getLabel() : String.valueOf(m);
  }

  /**
   * Returns the sum of the tuples' measure over the rows that hold the tuples' category values.
   */
  public Object getValueAt(int row, int column) {
    Object[][] t = {(Object[]) tuples[0].get(column), (Object[]) tuples[1].get(row)};
    DataItem measure = null;
    for (int a = 0; a < 2; a++) {
      for (int l = 0; l < t[a].length; l++) {
        if (t[a][l] instanceof DataItem) {
          measure = (DataItem) t[a][l];
        }
      }
    }
    if (measure == null) {
      return null;
    }
    double sum = 0;
    List rows = query.getBusinessModel().getRows();
    next: for (int r = 0; r < rows.size(); r++) {
      Object[] data = (Object[]) rows.get(r);
      for (int a = 0; a < 2; a++) {
        for (int l = 0; l < t[a].length; l++) {
          if (!matches(levels[a].get(l), t[a][l], data)) {
            continue next;
          }
        }
      }
      sum += ((Number) query.getBusinessModel().getValue(data, measure)).doubleValue();
    }
    return sum == Math.rint(sum) ? (Object) Long.valueOf((long) sum) : Double.valueOf(sum);
  }
}
