package com.ralnoro.servlet.tbeans.remotefileselector2.html;

import com.ralnoro.servlet.tbeans.form.BaseCheckBox;
import com.ralnoro.servlet.tbeans.remotefileselector2.BaseRemoteFileToolBar;
import com.ralnoro.servlet.util.BaseUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Locale;

/**
 * The default toolbar of the {@code RemoteFileSelector}: the current location, a link up to its
 * parent folder (below the top) and the show description check box, which shows or hides the
 * Description column of the folder view.
 */
public class RemoteFileToolBar extends BaseRemoteFileToolBar {

	static final String RB_KEY = "RemoteFileToolBar."; //$NON-NLS-1$

	private final RemoteFileSelector selector;
	private final BaseCheckBox showDescription = new BaseCheckBox() {};

	/** Creates the toolbar of a selector, for a locale or null. */
	public RemoteFileToolBar(RemoteFileSelector selector, Locale locale) {
		this.selector = selector;
		if (null != locale) {
			setLocale(locale);
		}
		showDescription.setChecked(true);
	}

	/** Writes the location, the up link and the check box. */
	protected void writeContent(PrintWriter out) throws IOException {
		String location = selector.getModel().getLocation();
		out.print("<span>" + BaseUtil.replaceSpecialCharacters(location, 4) + "</span>"); //$NON-NLS-1$ //$NON-NLS-2$
		int slash = location.lastIndexOf('/');
		if (location.length() > 1) {
			String parent = (slash > 0) ? location.substring(0, slash) : "/"; //$NON-NLS-1$
			out.print(" <a href=\"" + selector.getLocationURL(parent) + "\">" + RB.getStringResource(RB_KEY, "up.txt", getLocale()) + "</a>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		out.print(" "); //$NON-NLS-1$
		showDescription.setId(selector.getId() + "_showDescription"); //$NON-NLS-1$
		showDescription.setText(RB.getStringResource(RB_KEY, "showDescription.txt", getLocale())); //$NON-NLS-1$
		selector.setupShowDescription(showDescription, selector.getDescriptionRenderer());
		showDescription.write(out);
	}
}
