package com.ralnoro.actionprovider;

import com.ralnoro.swing.util.Action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * An ordered list of actions, separators and nested action lists (cascading menus). It is an
 * action itself, so a nested list has a name and can be disabled.
 */
public class ActionList implements Action {

	/**
	 * The entry that separates groups of actions.
	 */
	public static final Object SEPARATOR = new Object();

	private final ArrayList actions = new ArrayList();
	private final HashMap values = new HashMap();
	private String id;

	/**
	 * Adds an action, a nested action list or SEPARATOR at the end.
	 * @param entry the entry
	 */
	public void add(Object entry) {
		actions.add(entry);
	}

	/**
	 * Returns the entries in order.
	 * @return the entries
	 */
	public List getActions() {
		return actions;
	}

	/**
	 * Returns whether the list has no entries.
	 * @return true when empty
	 */
	public boolean isEmpty() {
		return actions.isEmpty();
	}

	/**
	 * Returns the id of the element written for this list.
	 * @return the id, or null
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the id of the element written for this list.
	 * @param id the id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/** {@inheritDoc} */
	public Object getValue(String key) {
		return values.get(key);
	}

	/** {@inheritDoc} */
	public void putValue(String key, Object value) {
		values.put(key, value);
	}

	/**
	 * Returns whether the list can be used.
	 * @return true: a list is always enabled
	 */
	public boolean isEnabled() {
		return true;
	}
}
