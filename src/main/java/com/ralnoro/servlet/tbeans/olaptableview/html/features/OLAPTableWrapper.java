package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.servlet.tbeans.olaptableview.html.OLAPTableViewComposite;
import com.ralnoro.storage.olap.OLAPDataSetInterface;

/**
 * The wrapper of an OLAP table: its model is the table's data set.
 */
public class OLAPTableWrapper extends OLAPBeanWrapper {

	/**
	 * @param bean the OLAP table
	 */
	public OLAPTableWrapper(OLAPTableViewComposite bean) {
		super(bean);
	}

	private OLAPTableViewComposite table() {
		return (OLAPTableViewComposite) getBean();
	}

	public String getContainerId() {
		return table().getContainerId();
	}

	Object getModel() {
		return table().getModel();
	}

	/** @return the data set: the table has no other data model */
	public Object getDataModel() {
		return table().getModel();
	}

	/** @return null: a table has no image map */
	public Object getImageMapInfo() {
		return null;
	}

	/** Does nothing: a table has no subgroups. */
	public void setSubgroupEnabled(boolean enabled) {
	}

	public void setModel(OLAPDataSetInterface model) {
		table().setModel(model);
	}
}
