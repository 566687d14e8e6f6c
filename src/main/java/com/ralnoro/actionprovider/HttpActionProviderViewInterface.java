package com.ralnoro.actionprovider;

import jakarta.servlet.http.HttpServletRequest;

/**
 * setRequest and getRequest repeat the signatures of HttpActionProviderInterface, so a single
 * implementation satisfies both interfaces.
 */
public interface HttpActionProviderViewInterface extends ActionProviderViewInterface, HttpActionProviderInterface {

	/**
	 * Set the servlet request associated with the view.
	 * 
	 * @param request
	 *            HttpServletRequest
	 */
	public void setRequest(HttpServletRequest request);

	/**
	 * Get the servlet request associated with the view.
	 * @return HttpServletRequest
	 */
	public HttpServletRequest getRequest();

}
