package com.ralnoro.actionprovider;

import com.ralnoro.swing.util.Action;

/**
 * Reads the texts of an action that menus show.
 */
public class Util {

	/**
	 * Returns the label: the "Name" value.
	 * @param action the action
	 * @return the label, or null
	 */
	public static String getLabel(Action action) {
		return get(action, "Name"); //$NON-NLS-1$
	}

	/**
	 * Returns the image location: the "SmallIcon" value.
	 * @param action the action
	 * @return the image, or null
	 */
	public static String getImage(Action action) {
		return get(action, "SmallIcon"); //$NON-NLS-1$
	}

	/**
	 * Returns the text that stands in for the image: the "ShortDescription" value.
	 * @param action the action
	 * @return the text, or null
	 */
	public static String getAltText(Action action) {
		return get(action, "ShortDescription"); //$NON-NLS-1$
	}

	/**
	 * Returns the title: the "title" value.
	 * @param action the action
	 * @return the title, or null
	 */
	public static String getTitle(Action action) {
		return get(action, "title"); //$NON-NLS-1$
	}

	private static String get(Action action, String key) {
		Object value = action.getValue(key);
		return value == null ? null : value.toString();
	}
}
