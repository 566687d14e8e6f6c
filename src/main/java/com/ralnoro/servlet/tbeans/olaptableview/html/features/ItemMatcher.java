package com.ralnoro.servlet.tbeans.olaptableview.html.features;

/**
 * Tells whether an item of an OLAP drag and drop model answers to a key (a header, a measure
 * name or an id).
 */
public interface ItemMatcher {

	/**
	 * @param item the item
	 * @param key the key
	 * @return true when the item answers to the key
	 */
	boolean matches(Object item, String key);
}
