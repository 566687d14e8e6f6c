package com.ralnoro.servlet.commands.jdbc.export;

import com.ralnoro.iquery.dataretrieval.QueryConnectorInterface;
import com.ralnoro.iquery.metadata.business.BusinessQuery;
import com.ralnoro.storage.iquery.BusinessQueryToTableModelAdapter;

import javax.swing.table.TableModel;

/**
 * Settings and helpers of the exports that spreadsheets read.
 */
public class Util {
    /** The charset of exports read by spreadsheets. */
    public static final String CHARSET_FOR_NON_HTML_EXPORT_TO_EXCEL = "UTF-16LE"; //$NON-NLS-1$
    /** The byte-order mark; in UTF-16LE it is written reversed, as FF FE, which Excel looks for. */
    public static final int REVERSED_BOM_FOR_NON_HTML_EXPORT_TO_EXCEL = 0xFEFF;

    /**
     * Returns a new table model over a business query with offline result sets off, so the
     * export reads the current results. The stand-in query services need no connector.
     * @param query the business query
     * @param connector the connector to the data, or null
     * @param useDs whether to use a data source, or null
     * @return the model
     */
    public static TableModel createModelWithDisabledOfflineResultSets(BusinessQuery query, QueryConnectorInterface connector, Boolean useDs) {
        BusinessQueryToTableModelAdapter model = new BusinessQueryToTableModelAdapter(query);
        model.setOfflineResultSetsEnabled(false);
        return model;
    }
}
