package com.ralnoro.actionprovider;

import java.util.HashMap;

/**
 * Describes an attribute of an action: whether it is visible, and supplemental properties such
 * as DYNAMIC (its value is computed for each filter), ENCODE (FALSE: the value goes into the URL
 * as it is) and EXTERNAL (TRUE: it travels in the URL although it describes the action).
 */
public class AttributeDescriptor {

	private final HashMap properties = new HashMap();
	private boolean visible = true;

	/**
	 * Sets a supplemental property.
	 * @param name the property's name
	 * @param value its value
	 */
	public void setSupplementalProperty(String name, Object value) {
		properties.put(name, value);
	}

	/**
	 * Returns a supplemental property.
	 * @param name the property's name
	 * @return its value, or null
	 */
	public Object getSupplementalProperty(String name) {
		return properties.get(name);
	}

	/**
	 * Returns whether the attribute is visible; an invisible one travels in the URL only when it
	 * is DYNAMIC.
	 * @return true when visible (the default)
	 */
	public boolean isVisible() {
		return visible;
	}

	/**
	 * Sets whether the attribute is visible.
	 * @param visible true when visible
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	boolean is(String name) {
		return Boolean.TRUE.equals(properties.get(name));
	}
}
