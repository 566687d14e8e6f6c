package com.ralnoro.actionprovider;

import com.ralnoro.entities.AttributeSetException;

import java.util.HashMap;
import java.util.Map;

/**
 * What actions are built for: the area (such as "POPMENU_AREA"), the
 * component that asks (a view with a request) and named attributes, such as the "model" and the
 * "viewerComponent" they act on. The attributes become attributes of the actions' commands.
 */
public class ActionSupportFilter {

	private final String areaType;
	private final Object viewer;
	private final HashMap attributes = new HashMap();

	/**
	 * Creates a filter.
	 * @param actionSupportType the action support type, not kept
	 * @param areaType the area the actions are shown in
	 * @param viewer the component that asks for the actions
	 */
	public ActionSupportFilter(String actionSupportType, String areaType, Object viewer) {
		this.areaType = areaType;
		this.viewer = viewer;
	}

	/**
	 * Returns the area the actions are shown in.
	 * @return the area
	 */
	public String getAreaType() {
		return areaType;
	}

	/**
	 * Returns the component that asks for the actions.
	 * @return the viewer
	 */
	public Object getViewer() {
		return viewer;
	}

	/**
	 * Returns the component the actions act on: the "viewerComponent" attribute, else the viewer.
	 * @return the component
	 */
	public Object getViewerComponent() {
		Object component = attributes.get("viewerComponent"); //$NON-NLS-1$
		return component == null ? viewer : component;
	}

	/**
	 * Sets an attribute.
	 * @param name the attribute's name
	 * @param value its value
	 * @throws AttributeSetException if the attribute cannot be set
	 */
	public void setAttribute(String name, Object value) throws AttributeSetException {
		attributes.put(name, value);
	}

	/**
	 * Returns an attribute.
	 * @param name the attribute's name
	 * @return its value, or null
	 */
	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	/**
	 * Returns the attributes by name.
	 * @return the attributes
	 */
	public Map getAttributes() {
		return attributes;
	}
}
