package com.ralnoro.servlet.tbeans.tableview.ajax;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * The AJAX controller. It calls the public static method
 * {@code servletInvocationMethod(HttpServletRequest, HttpServletResponse)} of the class named by
 * the CLASS_PARAMETER request parameter, or the public static method of that same form named by
 * METHOD_PARAMETER. No other method is called: any other class or method is answered with 404,
 * a request without a class with 400.
 */
public class AJAXControllerServlet extends HttpServlet {

	/**
	 * The parameter that names the class whose method is called.
	 */
	public static final String CLASS_PARAMETER = "CLASS_PARAMETER"; //$NON-NLS-1$

	/**
	 * The parameter that names the method, when it is not servletInvocationMethod.
	 */
	public static final String METHOD_PARAMETER = "METHOD_PARAMETER"; //$NON-NLS-1$

	/**
	 * The method called when METHOD_PARAMETER is absent.
	 */
	public static final String DEFAULT_METHOD = "servletInvocationMethod"; //$NON-NLS-1$

	/**
	 * Calls the method that the request names.
	 */
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String className = request.getParameter(CLASS_PARAMETER);
		if (className == null) {
			response.sendError(HttpServletResponse.SC_BAD_REQUEST, CLASS_PARAMETER);
			return;
		}
		String methodName = request.getParameter(METHOD_PARAMETER);
		if (methodName == null) {
			methodName = DEFAULT_METHOD;
		}
		Method method;
		try {
			Class c = Class.forName(className, false, getClass().getClassLoader());
			method = c.getMethod(methodName, HttpServletRequest.class, HttpServletResponse.class);
		} catch (ClassNotFoundException | NoSuchMethodException e) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND, className + "." + methodName); //$NON-NLS-1$
			return;
		}
		if (!Modifier.isStatic(method.getModifiers()) || method.getReturnType() != void.class) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND, className + "." + methodName); //$NON-NLS-1$
			return;
		}
		try {
			method.invoke(null, request, response);
		} catch (InvocationTargetException e) {
			throw new ServletException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new ServletException(e);
		}
	}
}
