package com.ralnoro.actionprovider.refresh;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.servlet.tbeans.TransformationInterface2;
import com.ralnoro.servlet.tbeans.tableview.ajax.AJAXPacket;
import com.ralnoro.servlet.util.ComponentSessionManager;
import com.ralnoro.util.log.CommonLoggerInterface;
import com.ralnoro.util.log.LoggerRepository2;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * <p>
 * This class services output where in a partial refresh is accomplished where a
 * command is initiated using HttpServlet request parameters.
 * </p>
 */
public class PartialRefreshActionHandler {

	private static CommonLoggerInterface _log;
		
	/**
	 * The key under which the refreshed view's container id is sent in the AJAX packet.
	 */
	public static final String CONTAINER_ID_PARM = "containerId";
	// Default action for a partial refresh.
	public static final String DEFAULT_PARTIAL_REFRESH_URL_TEMPLATE =
			"javascript: void(sas.ajax.doAction('%AJAX_CONTROLLER_URL%QUERYSTRING&CLASS_PARAMETER=com.ralnoro.actionprovider.refresh.PartialRefreshActionHandler&refreshViewerId=%REFRESHVIEWERID&_referringURI=%REFERRINGURI'));";
		
	/**
	 * Reached through CLASS_PARAMETER in the default template. The provider is read from the
	 * session under "sasAP_" plus APNAME, as CommandExecutionServlet reads it. A failing command
	 * is only logged, and the refresh still runs.
	 */
	public static void servletInvocationMethod(HttpServletRequest request, HttpServletResponse response){

		// Step 1. Look up the HttpActionProvider on the Session.
		HttpActionProvider ap = null;
		String apName = request.getParameter("APNAME");
		if(apName != null) {
			ap = (HttpActionProvider)request.getSession().getAttribute("sasAP_" + apName);
		}
		
		// Step 2. Execute the command.
		if (ap !=null) {
			try{
				ap.executeCommand(request, response, null);
			}catch (Exception e){
				getLog().error(e.getMessage(), e);
			}
		}
		
		//Step 3. Invoke writePartialRefresh on TransformationInterface2 that backs the view
		String viewerId= request.getParameter("refreshViewerId");

        // Retrieve the view component that needs refresh.
        TransformationInterface2 tbean = (TransformationInterface2) ComponentSessionManager.getSessionManager(request).get(viewerId);
        // When the viewer is missing from the session, this throws even though the command has
        // already run.
        if(tbean == null)
        	throw new IllegalStateException("PartialRefreshActionHandler: Could not find the view component that needs refresh on the session.");

        // The view is rendered into a buffer so that AJAXPacket can send the markup together with
        // its container id. IOExceptions are logged, not rethrown.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);

        try{
        	tbean.writePartialRefresh(request, response, pw);
        	
        	new AJAXPacket().add(sw.toString(), CONTAINER_ID_PARM, tbean.getContainerId()).send(response);
        }catch(IOException ioe){
        	getLog().error(ioe.getMessage(), ioe);
        }
	}
	
	/**
	 * The logger is created on first use.
	 */
	private static CommonLoggerInterface getLog(){
		if(_log==null){
			_log =LoggerRepository2.getLogger(PartialRefreshActionHandler.class.getName(), null);
		}
		return _log;
	}
}
