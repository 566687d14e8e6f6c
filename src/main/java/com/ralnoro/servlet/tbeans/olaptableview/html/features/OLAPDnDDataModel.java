package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.business.BusinessQuery;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.iquery.metadata.business.Role;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of an OLAP layout that drag and drop moves: the data items of a business query, per
 * role. By default a dimension header names a category by its label and every measure by
 * "Measures", a measure name is a measure's label, and an id is a data item's id.
 */
public abstract class OLAPDnDDataModel {

	/** The roles whose items are selected, in order. */
	protected static final Role[] ROLES = {Role.COLUMN, Role.ROW, Role.BACKGROUND};

	private ItemMatcher dimensionMatcher = (item, header) -> header.equals(isMeasure(item) ? "Measures" : ((DataItem) item).getLabel()); //$NON-NLS-1$

	private ItemMatcher measureMatcher = (item, name) -> isMeasure(item) && name.equals(((DataItem) item).getLabel());

	private ItemMatcher itemByIdMatcher = (item, id) -> id.equals(((DataItem) item).getId());

	/** @return the business query whose items are laid out */
	protected abstract BusinessQuery getQuery();

	/**
	 * Returns the items of a role.
	 * @param role the role
	 * @return a copy of its items, in order
	 * @throws MetadataException if they cannot be read
	 */
	public abstract List getItems(Role role) throws MetadataException;

	/**
	 * Sets the items of a role.
	 * @param role the role
	 * @param items the items, in order
	 * @throws MetadataException if they cannot be set
	 */
	protected abstract void setItems(Role role, List items) throws MetadataException;

	/**
	 * Applies the items to the data that the model lays out.
	 * @throws MetadataException if the layout is not valid
	 */
	public abstract void refreshModel() throws MetadataException;

	/** @return every data item of the business model */
	public List getAvailableItems() throws MetadataException {
		return getQuery().getBusinessModel().getObjects(true, DataItem.class);
	}

	/** @return the items of every role */
	public List getSelectedItems() throws MetadataException {
		List list = new ArrayList();
		for (int i = 0; i < ROLES.length; i++) {
			list.addAll(getItems(ROLES[i]));
		}
		return list;
	}

	/** Removes an item from the role that holds it. */
	public void removeItem(Object item) throws MetadataException {
		for (int i = 0; i < ROLES.length; i++) {
			List items = getItems(ROLES[i]);
			if (items.remove(item)) {
				setItems(ROLES[i], items);
			}
		}
	}

	/** Removes items from the roles that hold them. */
	public void removeItems(List items) throws MetadataException {
		for (int i = 0; i < items.size(); i++) {
			removeItem(items.get(i));
		}
	}

	/** Adds items at the end of a role. */
	public void addItems(List items, Role role) throws MetadataException {
		List list = getItems(role);
		list.addAll(items);
		setItems(role, list);
	}

	/** @return true when the item is a measure */
	public boolean isMeasure(Object item) {
		return item instanceof DataItem && ((DataItem) item).isMeasure();
	}

	/** @return the first item that answers to the id, or null */
	public Object findItemById(String id, List items) {
		int i = find(itemByIdMatcher, id, items);
		return i < 0 ? null : items.get(i);
	}

	/** @return the index of the first measure that answers to the name, or -1 */
	public int findMeasureIndex(String name, List items) {
		return find(measureMatcher, name, items);
	}

	/** @return the index of the first item whose dimension answers to the header, or -1 */
	public int findDimensionIndex(String header, List items) {
		return find(dimensionMatcher, header, items);
	}

	private static int find(ItemMatcher matcher, String key, List items) {
		for (int i = 0; i < items.size(); i++) {
			if (matcher.matches(items.get(i), key)) {
				return i;
			}
		}
		return -1;
	}

	/** @return the matcher of dimension headers */
	public ItemMatcher getDimensionMatcher() {
		return dimensionMatcher;
	}

	/** @param matcher the matcher of dimension headers */
	public void setDimensionMatcher(ItemMatcher matcher) {
		dimensionMatcher = matcher;
	}

	/** @return the matcher of measure names */
	public ItemMatcher getMeasureMatcher() {
		return measureMatcher;
	}

	/** @param matcher the matcher of measure names */
	public void setMeasureMatcher(ItemMatcher matcher) {
		measureMatcher = matcher;
	}

	/** @return the matcher of ids */
	public ItemMatcher getItemByIdMatcher() {
		return itemByIdMatcher;
	}

	/** @param matcher the matcher of ids */
	public void setItemByIdMatcher(ItemMatcher matcher) {
		itemByIdMatcher = matcher;
	}
}
