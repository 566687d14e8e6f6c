package com.ralnoro.servlet.util;

import jakarta.servlet.http.HttpServletRequest;

/**
 * What a request shows of its browser: the markups it accepts and its make.
 */
public class ClientInfo {

    private final String accept;
    private final String userAgent;

    /**
     * Reads the browser of a request.
     * @param request the request
     */
    public ClientInfo(HttpServletRequest request) {
        accept = request.getHeader("Accept"); //$NON-NLS-1$
        String agent = request.getHeader("User-Agent"); //$NON-NLS-1$
        userAgent = agent == null ? "" : agent; //$NON-NLS-1$
    }

    /**
     * Returns the Accept header.
     * @return the header, or null
     */
    public String getAccept() {
        return accept;
    }

    /**
     * Returns whether the browser accepts WML.
     * @return true for a WML browser
     */
    public boolean isWML() {
        return accept != null && accept.indexOf("text/vnd.wap.wml") > -1; //$NON-NLS-1$
    }

    /**
     * Returns whether the browser is an UP browser.
     * @return true for an UP browser
     */
    public boolean isUP() {
        return userAgent.indexOf("UP.Browser") > -1; //$NON-NLS-1$
    }

    /**
     * Returns whether the browser accepts HDML.
     * @return true for an HDML browser
     */
    public boolean isHDML() {
        return accept != null && accept.indexOf("hdml") > -1; //$NON-NLS-1$
    }

    /**
     * Returns whether the browser is that of a Palm VII, which names itself Elaine.
     * @return true for a Palm VII
     */
    public boolean isPalmVII() {
        return userAgent.indexOf("Elaine") > -1; //$NON-NLS-1$
    }

    /**
     * Returns the make of the browser: "Nokia", "UP", else "Other".
     * @return the browser type
     */
    public String getBrowserType() {
        if (userAgent.indexOf("Nokia") > -1) { //$NON-NLS-1$
            return "Nokia"; //$NON-NLS-1$
        }
        return isUP() ? "UP" : "Other"; //$NON-NLS-1$ //$NON-NLS-2$
    }
}
