package com.ralnoro.actionprovider;

import com.ralnoro.actionprovider.refresh.PartialRefreshActionHandler;
import com.ralnoro.actionprovider.strategies.dataselector.BaseDataSelectorStrategy;
import com.ralnoro.actionprovider.strategies.dataselector.FilterAndRankStrategy;
import com.ralnoro.actionprovider.strategies.dataselector.FormatStrategy;
import com.ralnoro.collection.ContentsChangedEvent;
import com.ralnoro.collection.ContentsChangedListener;
import com.ralnoro.commands.BaseCommand;
import com.ralnoro.servlet.tbeans.BaseCompositeTransformation2;
import com.ralnoro.servlet.tbeans.BaseTransformation;
import com.ralnoro.servlet.tbeans.TransformationInterface;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Offers the actions of its strategies (by default Format and Filter and Rank) to viewers and
 * runs their commands. Building actions for a request keeps the provider in that request's
 * session under "sasAP_" plus its name, where the servlets find it by the APNAME parameter.
 */
public class HttpActionProvider {

	/** The prefix of the session attribute that holds a provider. */
	public static final String SESSION_KEY_PREFIX = "sasAP_"; //$NON-NLS-1$

	private String name = com.ralnoro.util.Util.getName("ap"); //$NON-NLS-1$
	private List strategies = new ArrayList();
	private final HashMap actions = new HashMap();
	private final HashMap commandIds = new HashMap();
	private final ArrayList listeners = new ArrayList();

	/**
	 * Creates a provider with the Format and Filter and Rank strategies.
	 */
	public HttpActionProvider() {
		strategies.add(new FormatStrategy());
		strategies.add(new FilterAndRankStrategy());
	}

	/**
	 * Returns the provider's name.
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the provider's name.
	 * @param name the name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the prefix of the request parameters of its selectors: the name plus "_".
	 * @return the prefix
	 */
	public String getParameterPrefix() {
		return getName() + "_"; //$NON-NLS-1$
	}

	/**
	 * Sets the strategies.
	 * @param strategies a list of BaseDataSelectorStrategy
	 */
	public void setStrategies(List strategies) {
		this.strategies = strategies;
	}

	/**
	 * Builds the actions of the strategies for the filter's viewer, in the viewer's locale. Each
	 * gets the APNAME and CMDID parameters and its URL; the filter's attributes become attributes
	 * of its command. An action built again for the same strategy, viewer and area keeps its
	 * CMDID and replaces the old one.
	 * @param filter the filter
	 * @return the actions
	 */
	public ActionList getActions(ActionSupportFilter filter) {
		Object view = filter.getViewer();
		HttpServletRequest request = ((HttpActionProviderViewInterface) view).getRequest();
		if (request != null)
			request.getSession().setAttribute(SESSION_KEY_PREFIX + getName(), this);
		Locale locale = view instanceof BaseTransformation ? ((BaseTransformation) view).getLocale() : Locale.getDefault();
		Object viewer = filter.getViewerComponent();
		String viewerId = viewer instanceof TransformationInterface ? ((TransformationInterface) viewer).getId() : null;
		ActionList list = new ActionList();
		for (int i = 0; i < strategies.size(); i++) {
			BaseAction action = ((BaseDataSelectorStrategy) strategies.get(i)).createAction(filter, locale);
			String key = i + "|" + viewerId + "|" + filter.getAreaType(); //$NON-NLS-1$ //$NON-NLS-2$
			String cmdId = (String) commandIds.get(key);
			if (cmdId == null) {
				cmdId = com.ralnoro.util.Util.getName("cmd"); //$NON-NLS-1$
				commandIds.put(key, cmdId);
			}
			actions.put(cmdId, action);
			action.putValue("APNAME", getName()); //$NON-NLS-1$
			action.putValue("CMDID", cmdId); //$NON-NLS-1$
			BaseCommand command = action.getCommand();
			if (command != null) {
				Iterator it = filter.getAttributes().entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry e = (Map.Entry) it.next();
					command.setAttribute((String) e.getKey(), e.getValue());
				}
			}
			if (action instanceof HttpAction && !(action instanceof SelectorAction))
				setURL((HttpAction) action, viewer, request);
			list.add(action);
		}
		return list;
	}

	// A viewer that refreshes in part gets the partial refresh URL, other viewers the
	// CommandExecutionServlet, which forwards back to the page.
	private void setURL(HttpAction action, Object viewer, HttpServletRequest request) {
		String uri = request == null ? null : request.getRequestURI();
		Object proxy = viewer instanceof BaseTransformation ? ((BaseTransformation) viewer).getPartialRefreshProxy() : null;
		if (proxy instanceof BaseCompositeTransformation2 && ((BaseCompositeTransformation2) proxy).isPartialRefreshActionsEnabled()) {
			String url = PartialRefreshActionHandler.DEFAULT_PARTIAL_REFRESH_URL_TEMPLATE;
			url = url.replace("%AJAX_CONTROLLER_URL%", getServletURL(request, "AJAXController?")); //$NON-NLS-1$ //$NON-NLS-2$
			url = url.replace("%REFRESHVIEWERID", ((BaseCompositeTransformation2) proxy).getId()); //$NON-NLS-1$
			url = url.replace("%REFERRINGURI", HttpAction.encode(uri)); //$NON-NLS-1$
			action.putValue("URL", url.replace("QUERYSTRING", action.getQueryString())); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			if (action.getURLBase() == null)
				action.setURLBase(getServletURL(request, "CommandExecutionServlet")); //$NON-NLS-1$
			action.putValue("_referringURI", uri); //$NON-NLS-1$
		}
	}

	private static String getServletURL(HttpServletRequest request, String servlet) {
		return request == null ? servlet : request.getContextPath() + "/" + servlet; //$NON-NLS-1$
	}

	/**
	 * Returns the action last built with a command id.
	 * @param commandId the CMDID
	 * @return the action, or null
	 */
	public BaseAction getAction(String commandId) {
		return (BaseAction) actions.get(commandId);
	}

	/**
	 * Runs the command of the action whose id is the CMDID parameter, after setting its
	 * attributes "request", "response", "actionProvider" and "action". Does nothing when there is
	 * no such action or command.
	 * @param request the request
	 * @param response the response
	 * @param arg what the command acts on
	 * @throws IOException if the command fails to write
	 */
	public void executeCommand(HttpServletRequest request, HttpServletResponse response, Object arg) throws IOException {
		BaseAction action = getAction(request.getParameter("CMDID")); //$NON-NLS-1$
		BaseCommand command = action == null ? null : action.getCommand();
		if (command == null)
			return;
		command.setAttribute("request", request); //$NON-NLS-1$
		command.setAttribute("response", response); //$NON-NLS-1$
		command.setAttribute("actionProvider", this); //$NON-NLS-1$
		command.setAttribute("action", action); //$NON-NLS-1$
		command.execute(arg);
	}

	/**
	 * Adds a listener for the events that commands fire.
	 * @param listener the listener
	 */
	public void addContentsChangedListener(ContentsChangedListener listener) {
		listeners.add(listener);
	}

	/**
	 * Removes a listener.
	 * @param listener the listener
	 */
	public void removeContentsChangedListener(ContentsChangedListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Calls contentsChanged of every listener.
	 * @param event the event
	 */
	public void fireContentsChanged(ContentsChangedEvent event) {
		Object[] all = listeners.toArray();
		for (int i = 0; i < all.length; i++)
			((ContentsChangedListener) all[i]).contentsChanged(event);
	}
}
