/*
 * Turns an ActionList into popup menu items, and the adapter holds those items itself as a list
 * filled once at construction. Nested ActionLists become cascading items built by a recursive
 * adapter. Selector actions get script that opens an external selector window. Other actions get a
 * URL or a script link. A separator entry is kept only when a non-separator item was built before
 * it and a non-separator entry follows it. The request is used only to build selector script and
 * is passed down to nested adapters.
 */
package com.ralnoro.actionprovider;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.servlet.tbeans.menus.model.PopupMenuItem;
import com.ralnoro.servlet.tbeans.menus.model.PopupMenuItemInterface;
import com.ralnoro.swing.util.Action;

import jakarta.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.List;

@SASScope
public class ActionListToPopupMenuModelAdapter extends ArrayList {
	/**
	 * Conversion runs inside the constructor, so the adapter is complete as soon as it exists. A
	 * null or empty action list leaves it empty.
	 */
	public ActionListToPopupMenuModelAdapter(ActionList actionList, HttpServletRequest request) {
		convertActionListToPopupMenuModel(actionList, request);
	}

	private void convertActionListToPopupMenuModel(ActionList actionList, HttpServletRequest request) {
		if (actionList == null || actionList.isEmpty()) {
			return;
		}
		// Transform Items in the Action List
		List actions = actionList.getActions();

		for (int i = 0; i < actions.size(); i++) {
			Object actionEntry = actions.get(i);
			// Null entries are skipped. Entries that are none of the handled types also add no
			// item.
			if (actionEntry == null)
				continue;
			if (actionEntry == ActionList.SEPARATOR) {
				// The check uses the last item built so far, not the previous entry, so a
				// separator that follows skipped null entries is compared with the real preceding
				// menu item.
				PopupMenuItemInterface lastItem = size() < 1 ? null : (PopupMenuItem)get(size() - 1);
				if((lastItem == null) || !lastItem.isSeparator()) {
					// Example: for entries [A, SEP, SEP, B, SEP], the first SEP is dropped because
					// a SEP follows it. The second SEP is added because A precedes it and B
					// follows it. The last SEP is dropped because it ends the list. The result is
					// A, separator, B.
					if (lastItem != null && i != actions.size() - 1 && (i == actions.size() - 1 || actions.get(i + 1) != ActionList.SEPARATOR)) {// Add separator
																							// unless
																							// next item
																							// is a
																							// separator
																							// or this
																							// is the
																							// last item
																							// in the
																							// list.
						// Add separator
						PopupMenuItem menuItem = new PopupMenuItem();
						menuItem.setSeparator(true);
						add(menuItem);
					}
				}
				continue;
			}
			if (actionEntry instanceof ActionList) { // Support Sub-menu Action Lists (cascading menus)
				// This test must occur before we test instanceof Action since an ActionList is a
				// child of Action
				ActionList cascadingMenuActionList = (ActionList) actionEntry;
				PopupMenuItem menuItem = new PopupMenuItem();
				menuItem.setDisabled(!cascadingMenuActionList.isEnabled());
				menuItem.setText(Util.getLabel(cascadingMenuActionList));
				menuItem.setImage(Util.getImage(cascadingMenuActionList));
				menuItem.setAlternateText(Util.getAltText(cascadingMenuActionList));
				// Each nested list becomes its own adapter and receives the same request, so its
				// entries follow the same rules.
				menuItem.setCascadingMenu(new ActionListToPopupMenuModelAdapter(cascadingMenuActionList, request));
				add(menuItem);

			} else if (actionEntry instanceof SelectorAction) {
				SelectorAction action = (SelectorAction) actionEntry;
				PopupMenuItem menuItem = new PopupMenuItem();
				menuItem.setDisabled(!action.isEnabled());
				menuItem.setText(Util.getLabel(action));
				menuItem.setImage(Util.getImage(action));
				menuItem.setAlternateText(Util.getAltText(action));
				menuItem.setTitle(Util.getTitle(action));
				// Disabled items still get text, image and titles, but no URL or script.
				if (!menuItem.isDisabled()) {
					// With the default URL suppressed, the URL attribute is used as is, and a
					// script URL keeps its "javascript:" prefix. Otherwise the selector script is
					// generated.
					if (action.isDefaultURLSuppressed()) {
						String url = (String) action.getValue("URL"); //$NON-NLS-1$
						if (isJavascript(url)) {
							menuItem.setJavascript(url);
						} else {
							menuItem.setUrl(url);
						}

					} else {
						menuItem.setJavascript(getSelectorJavaScript(action, request));
					}
				}
				add(menuItem);
			} else if (actionEntry instanceof Action) {
				Action action = (Action) actionEntry;
				PopupMenuItem menuItem = new PopupMenuItem();
				menuItem.setDisabled(!action.isEnabled());
				menuItem.setText(Util.getLabel(action));
				menuItem.setImage(Util.getImage(action));
				menuItem.setAlternateText(Util.getAltText(action));
				menuItem.setTitle(Util.getTitle(action));
				if (!menuItem.isDisabled()) {
					String url = (String) action.getValue("URL"); //$NON-NLS-1$
					if (isJavascript(url)) {
						// Plain actions have the prefix removed before it is stored as script, so
						// "javascript:doIt()" becomes "doIt()".
						menuItem.setJavascript(url.replaceFirst("javascript:", ""));
					} else {
						menuItem.setUrl(url);
					}
				}
				add(menuItem);
			}
		}
	}

	// create the javascript necessary to for the selector menu bar to know what
	// js to execute.
	private String getSelectorJavaScript(SelectorAction action, HttpServletRequest request) {
		// Builds one call with six quoted string arguments: URL, width, height, window target,
		// modal flag, and tag id plus "_dropper". Example: width 361, height 0, no Target and
		// modal false give "361", "600", "opener" followed by digits, "false", and the id plus
		// "_dropper".
		StringBuffer js = new StringBuffer();
		js.append("SelectorMenuBar_openExternalSelector(\""); //$NON-NLS-1$
		js.append((String) action.getValue("URL")); //$NON-NLS-1$
		js.append("\",\""); //$NON-NLS-1$
		js.append(action.getSelectorWidth() == 0 ? "450" //$NON-NLS-1$
				: Integer.toString(action.getSelectorWidth()));
		js.append("\",\""); //$NON-NLS-1$
		js.append(action.getSelectorHeight() == 0 ? "600" //$NON-NLS-1$
				: Integer.toString(action.getSelectorHeight()));
		js.append("\",\""); //$NON-NLS-1$
		// Without a Target, the window name is "opener" followed by the session creation time in
		// milliseconds. getSession() creates a session if none exists.
		if ((String) action.getValue("Target") == null) { //$NON-NLS-1$
			js.append("opener"); //$NON-NLS-1$
			if (request != null) {
				js.append(request.getSession().getCreationTime());
			}
		} else {
			js.append((String) action.getValue("Target")); //$NON-NLS-1$
		}
		js.append("\",\""); //$NON-NLS-1$
		js.append(action.isModal());
		js.append("\",\""); //$NON-NLS-1$
		js.append(getTagId(action));
		js.append("_dropper"); //$NON-NLS-1$
		js.append("\");"); //$NON-NLS-1$
		return js.toString();
	}

	/**
	 * The prefix test is case-sensitive, and a null URL counts as not script.
	 */
	private boolean isJavascript(String url) {
		return (url == null) ? false : url.startsWith("javascript:"); //$NON-NLS-1$
	}

	/**
	 * Returns the action's id. The first time, it gets one from Util.getName and stores it on the
	 * action, so later calls reuse the same id. Actions that are neither BaseAction nor ActionList
	 * give null.
	 */
	private String getTagId(Action action) {
		String tagId = null;
		if (action instanceof BaseAction) {
			tagId = ((BaseAction) action).getId();
			if (tagId == null) {
				tagId = com.ralnoro.util.Util.getName("a"); //$NON-NLS-1$
				((BaseAction) action).setId(tagId);
			}
		} else if (action instanceof ActionList) {
			tagId = ((ActionList) action).getId();
			if (tagId == null) {
				tagId = com.ralnoro.util.Util.getName("al"); //$NON-NLS-1$
				((ActionList) action).setId(tagId);
			}
		}
		return tagId;
	}

}
