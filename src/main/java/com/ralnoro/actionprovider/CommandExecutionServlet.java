/*
 * When the request carries CMDID, runs a command on an action provider held in the session, then
 * forwards the request to the page named by _referringURI. The provider is looked up first under
 * "_actionProvider" and then under "sasAP_" plus APNAME. The forward target is made
 * context-relative and refused when any path segment names WEB-INF or META-INF.
 */
package com.ralnoro.actionprovider;

import com.ralnoro.codepolicy.SASScope;

import jakarta.servlet.RequestDispatcher;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSession;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * <p>
 * This servlet is invoked for servicing action based output (tables, toolbars)
 * where a command is initiated using HttpServlet request parameters.
 * </p>
 */

@SASScope
public class CommandExecutionServlet extends HttpServlet {

	public void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		// 1. Execute Command
		String cmdId = request.getParameter("CMDID");
		if (cmdId != null) {
			// Get the HttpActionProvider
			HttpSession session = request.getSession();
			HttpActionProvider ap = (HttpActionProvider) session.getAttribute("_actionProvider");
			if (ap == null) {
				String apName = request.getParameter("APNAME");
				if (apName != null) {
					ap = (HttpActionProvider) session.getAttribute("sasAP_" + apName);
				}
			}
			if (ap != null) {
				// An IOException from the command is dropped so the forward in step 2 still
				// happens. Other exceptions propagate.
				try {
					ap.executeCommand(request, response, null);
				} catch (IOException e) {
					// ignored
				}
			}//ap != null
		}//cmdId != null
		
		// 2. Forward... by default back to originating URI
		String referringURI = request.getParameter("_referringURI");
		if (referringURI != null) {
			String contextPath = request.getContextPath();
			// Dispatcher paths are relative to the context, so "/app/page.jsp" with context path
			// "/app" becomes "/page.jsp".
			if (contextPath != null && referringURI.startsWith(contextPath))
				referringURI = referringURI.substring(contextPath.length());
			// For an internal path nothing is forwarded, and the response is left as the command
			// wrote it.
			if (!isInternalPath(referringURI)) {
				RequestDispatcher dispatcher = request.getRequestDispatcher(referringURI);
				dispatcher.forward(request, response);
			}
		}
	} // service

	/**
	 * Example: "/a;x=1/web-inf/b.jsp?q" loses its query. Its segment "web-inf" matches WEB-INF
	 * ignoring case, so the path is internal. Decoding first catches names written in
	 * percent-encoding, and a path that fails to decode counts as internal.
	 */
	private static boolean isInternalPath(String uri) {
		String path = uri;
		int query = path.indexOf('?');
		if (query >= 0)
			path = path.substring(0, query);
		try {
			path = URLDecoder.decode(path, "UTF-8"); //$NON-NLS-1$
		} catch (IllegalArgumentException | UnsupportedEncodingException e) {
			return true;
		}
		String[] segments = path.replace('\\', '/').split("/"); //$NON-NLS-1$
		for (String segment : segments) {
			int param = segment.indexOf(';');
			if (param >= 0)
				segment = segment.substring(0, param);
			segment = segment.trim();
			if ("WEB-INF".equalsIgnoreCase(segment) || "META-INF".equalsIgnoreCase(segment)) //$NON-NLS-1$ //$NON-NLS-2$
				return true;
		}
		return false;
	}

}
