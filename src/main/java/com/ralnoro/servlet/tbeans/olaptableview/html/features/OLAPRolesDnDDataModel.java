package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.dataselectors.dataitems.DataItemRole;
import com.ralnoro.dataselectors.dataitems.OLAPTableRoles;
import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.business.BusinessQuery;
import com.ralnoro.iquery.metadata.business.Role;
import com.ralnoro.storage.iquery.BusinessQueryToOLAPDataSetAdapter;
import com.ralnoro.storage.olap.OLAPDataSetInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * An OLAP drag and drop model that moves items between the roles of an OLAPTableRoles; a role
 * whose id is the name of a query role ("column", "row") holds that role's items. A query role
 * with no such role holds no items here. {@link #refreshModel()} writes the roles into the query.
 */
public class OLAPRolesDnDDataModel extends OLAPDnDDataModel {

	private final OLAPTableRoles roles;

	private final Object model;

	/**
	 * @param roles the roles, filled with the query's items
	 * @param model the model shown, such as the BusinessQueryToOLAPDataSetAdapter of the query
	 */
	public OLAPRolesDnDDataModel(OLAPTableRoles roles, Object model) {
		this.roles = roles;
		this.model = model;
	}

	/** @return the model shown */
	public Object getModel() {
		return model;
	}

	/** @return the model when it is a data set, else a new data set of the query */
	public OLAPDataSetInterface getDataSet() {
		return model instanceof OLAPDataSetInterface ? (OLAPDataSetInterface) model : new BusinessQueryToOLAPDataSetAdapter(getQuery());
	}

	protected BusinessQuery getQuery() {
		return roles.getQuery();
	}

	private DataItemRole find(Role role) {
		DataItemRole[] r = roles.getRoles();
		for (int i = 0; i < r.length; i++) {
			if (r[i].getId().equals(role.getName())) {
				return r[i];
			}
		}
		return null;
	}

	public List getItems(Role role) {
		DataItemRole r = find(role);
		return r == null ? new ArrayList() : new ArrayList(r.getItems());
	}

	protected void setItems(Role role, List items) {
		DataItemRole r = find(role);
		if (r != null) {
			r.getItems().clear();
			r.getItems().addAll(items);
		}
	}

	/**
	 * Checks each role and writes its items into the query, role by role in the order of
	 * ROLES, then refreshes the model when it is the query's data set.
	 * @throws MetadataException when a role holds too few or too many items; the roles before it
	 *         are written already
	 */
	public void refreshModel() throws MetadataException {
		for (int i = 0; i < ROLES.length; i++) {
			DataItemRole r = find(ROLES[i]);
			if (r != null) {
				r.validate();
				getQuery().setResultItems(ROLES[i], r.getItems());
			}
		}
		if (model instanceof BusinessQueryToOLAPDataSetAdapter) {
			((BusinessQueryToOLAPDataSetAdapter) model).refresh();
		}
	}
}
