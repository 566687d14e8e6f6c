package com.ralnoro.servlet.commands.jdbc.export;

import com.ralnoro.iquery.dataretrieval.QueryConnectorInterface;
import com.ralnoro.iquery.metadata.business.BusinessQuery;
import javax.swing.table.TableModel;

/** SKELETON */
public class Util {
  public static final String CHARSET_FOR_NON_HTML_EXPORT_TO_EXCEL = null;
  public static final int REVERSED_BOM_FOR_NON_HTML_EXPORT_TO_EXCEL = 0;
  public static TableModel createModelWithDisabledOfflineResultSets(BusinessQuery query, QueryConnectorInterface connector, Boolean useDs) { throw new UnsupportedOperationException(); }
}
