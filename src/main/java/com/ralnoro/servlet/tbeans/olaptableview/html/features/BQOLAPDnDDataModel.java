package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.iquery.metadata.business.BusinessQuery;
import com.ralnoro.iquery.metadata.business.Role;
import com.ralnoro.storage.iquery.BusinessQueryToOLAPDataSetAdapter;
import com.ralnoro.storage.olap.OLAPDataSetInterface;

import java.util.List;

/**
 * An OLAP drag and drop model that moves the result items of a data set's business query
 * directly.
 */
public class BQOLAPDnDDataModel extends OLAPDnDDataModel {

	private final BusinessQueryToOLAPDataSetAdapter dataSet;

	/**
	 * @param dataSet the data set whose query is laid out
	 */
	public BQOLAPDnDDataModel(BusinessQueryToOLAPDataSetAdapter dataSet) {
		this.dataSet = dataSet;
	}

	/** @return the data set */
	public OLAPDataSetInterface getDataSet() {
		return dataSet;
	}

	protected BusinessQuery getQuery() {
		return dataSet.getBusinessQuery();
	}

	public List getItems(Role role) {
		return getQuery().getResultItems(role);
	}

	protected void setItems(Role role, List items) {
		getQuery().setResultItems(role, items);
	}

	/** Reads the query into the data set again. */
	public void refreshModel() {
		dataSet.refresh();
	}
}
