package com.ralnoro.actionprovider;

import jakarta.servlet.http.HttpServletRequest;

/**
 * Implementers keep both the action provider and the current request, so that actions can build
 * request-relative values.
 */
public interface HttpActionProviderInterface {
	/**
	 * Set the underlying action provider for this bean.
	 * 
	 * @param httpActionProvider
	 *            HttpActionProvider
	 */
	public void setActionProvider(HttpActionProvider httpActionProvider);

	/**
	 * Get the underlying actionProvider for this bean.
	 * 
	 * @return HttpActionProvider
	 */
	public HttpActionProvider getActionProvider();

	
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
