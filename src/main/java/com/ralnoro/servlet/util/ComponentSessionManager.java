package com.ralnoro.servlet.util;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpSession;

/**
 * Keeps components in the session between requests, each as a session attribute under its id,
 * so that a later request (an AJAX action, a selector) finds the component it acts on.
 */
public class ComponentSessionManager {

    private final HttpSession session;

    private ComponentSessionManager(HttpSession session) {
        this.session = session;
    }

    /**
     * Returns the manager of a request's session, creating the session when there is none.
     * @param request the request
     * @return the manager
     */
    public static ComponentSessionManager getSessionManager(HttpServletRequest request) {
        return new ComponentSessionManager(request.getSession());
    }

    /**
     * Returns the component kept under an id.
     * @param id the id
     * @return the component, or null
     */
    public Object get(String id) {
        return session.getAttribute(id);
    }

    /**
     * Keeps a component under an id.
     * @param id the id
     * @param component the component
     */
    public void put(String id, Object component) {
        session.setAttribute(id, component);
    }
}
