package com.ralnoro.swing.visuals.dataselectors.format;

import com.ralnoro.iquery.metadata.serverprop.formats.SASFormatCategory;
import com.ralnoro.iquery.metadata.serverprop.formats.SASFormatDescriptionUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.table.TableModel;

/**
 * The format adapter of one column of a table model. It keeps the format chosen for the column.
 */
public class TableColumnFormatAdapter implements FormatAdapterInterface, FormatTypeAdapterInterface {

  private static final SASFormatCategory[] CATEGORIES = {SASFormatCategory.NUMERIC_CATEGORY,
    SASFormatCategory.CHARACTER_CATEGORY, SASFormatCategory.DATE_CATEGORY, SASFormatCategory.USER_DEFINED_CATEGORY};
  // The kinds of data item each category fits.
  private static final int[] KINDS = {NUMERIC_TYPE | ANY_TYPE, CHARACTER_TYPE | ANY_TYPE,
    NUMERIC_TYPE | DATE_TYPE | ANY_TYPE, NUMERIC_TYPE | CHARACTER_TYPE | DATE_TYPE | ANY_TYPE};

  private final TableModel model;
  private final int column;
  private String format;

  /**
   * Creates the adapter of a column.
   * @param model the table model
   * @param column the index of the column
   */
  public TableColumnFormatAdapter(TableModel model, int column) {
    this.model = model;
    this.column = column;
  }

  /** Returns the format chosen for the column, or null for the default one. */
  public String getFormat() {
    return format;
  }

  /** Sets the format of the column, or null for the default one. */
  public void setFormat(String format) {
    this.format = format;
  }

  /** Returns the name of the column. */
  public String getDataItemLabel() {
    return model.getColumnName(column);
  }

  /** Returns the kind of the column from its class: numbers, dates, else text. */
  public int getType() {
    Class c = model.getColumnClass(column);
    if (Number.class.isAssignableFrom(c)) {
      return NUMERIC_TYPE;
    }
    return java.util.Date.class.isAssignableFrom(c) ? DATE_TYPE : CHARACTER_TYPE;
  }

  public Map getFormatTypes(int type, Locale locale) {
    Map types = new LinkedHashMap();
    for (int i = 0; i < CATEGORIES.length; i++) {
      if ((KINDS[i] & type) != 0) {
        types.put(CATEGORIES[i], CATEGORIES[i].getLabel());
      }
    }
    return types;
  }

  public List getFormatByType(Object category, Locale locale) {
    return category == null ? new ArrayList() : SASFormatDescriptionUtil.getFormatDescriptions((SASFormatCategory) category);
  }
}
