package com.ralnoro.swing.visuals.remotefileselector2;

import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A sortable view of a remote file model whose values are display strings: numbers and dates
 * formatted for a locale, nothing for an empty value.
 */
public class RFSSortableTableModelAdapter extends SortableTableModelAdapter {

  private final Locale locale;

  /** Creates an adapter over a remote file model, formatting for a locale. */
  public RFSSortableTableModelAdapter(BaseRemoteFileModelInterface model, Locale locale) {
    super(model);
    this.locale = locale;
  }

  /** Returns the display string of a value. */
  public Object getValueAt(int row, int column) {
    Object value = super.getValueAt(row, column);
    if (value instanceof Number) {
      return NumberFormat.getIntegerInstance(locale).format(value);
    }
    if (value instanceof Date) {
      return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale).format(value);
    }
    return (null == value) ? "" : value.toString(); //$NON-NLS-1$
  }
}
