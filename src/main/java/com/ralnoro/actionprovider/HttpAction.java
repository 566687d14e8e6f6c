package com.ralnoro.actionprovider;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * An action reached by a URL. Unless a "URL" value is put, its URL is the "URLBase" value with
 * the action's parameters as query string.
 */
public class HttpAction extends BaseAction {

	// Values that describe the action; they travel in the URL only when EXTERNAL.
	private static final List DESCRIPTIVE = Arrays.asList(new String[] {"Name", "ShortDescription", "title", "SmallIcon", "Target", "URL", "URLBase"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$

	/**
	 * Sets the URL that the parameters are added to.
	 * @param urlBase the URL base
	 */
	public void setURLBase(String urlBase) {
		putValue("URLBase", urlBase); //$NON-NLS-1$
	}

	/**
	 * Returns the URL that the parameters are added to.
	 * @return the URL base, or null
	 */
	public String getURLBase() {
		return (String) getValue("URLBase"); //$NON-NLS-1$
	}

	/**
	 * Returns a value; "URL", when none was put, is built from the URL base and the parameters.
	 */
	public Object getValue(String key) {
		Object value = super.getValue(key);
		if (value == null && "URL".equals(key) && getURLBase() != null) { //$NON-NLS-1$
			String query = getQueryString();
			return query.length() == 0 ? getURLBase() : getURLBase() + "?" + query; //$NON-NLS-1$
		}
		return value;
	}

	/**
	 * Returns the parameters as a query string: every value that is not null, is visible or
	 * DYNAMIC, and does not describe the action, in order, then the EXTERNAL values. Values are
	 * URL-encoded unless ENCODE is FALSE.
	 * @return the query string, without "?"
	 */
	public String getQueryString() {
		StringBuffer sb = new StringBuffer();
		List keys = getKeys();
		for (int pass = 0; pass < 2; pass++) {
			for (int i = 0; i < keys.size(); i++) {
				String key = (String) keys.get(i);
				Object value = super.getValue(key);
				AttributeDescriptor d = getAttributeDescriptor(key);
				boolean external = d.is("EXTERNAL"); //$NON-NLS-1$
				if (value == null || external != (pass == 1) || !(d.isVisible() || d.is("DYNAMIC")) //$NON-NLS-1$
						|| (!external && DESCRIPTIVE.contains(key)))
					continue;
				if (sb.length() > 0)
					sb.append('&');
				sb.append(key).append('=');
				sb.append(Boolean.FALSE.equals(d.getSupplementalProperty("ENCODE")) ? value.toString() : encode(value.toString())); //$NON-NLS-1$
			}
		}
		return sb.toString();
	}

	static String encode(String value) {
		return value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8); //$NON-NLS-1$
	}
}
