package com.ralnoro.servlet.util;

import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Writes the script includes of the components. The script of an alias is scripts/{ALIAS}.js
 * in the web application; it is included once per request, however many components need it.
 */
public class JavaScriptIncludeHandler {

    private static final Map aliases = new ConcurrentHashMap();

    /**
     * Registers the alias of the script that a component class needs.
     * @param c the class
     * @param alias the alias, such as "DND"
     */
    public static void addAlias(Class c, String alias) {
        aliases.put(alias, c);
    }

    /**
     * Writes the include of an alias's script, unless it was written already for the request.
     * @param out the writer to write to
     * @param alias the alias
     * @param request the request, or null to write a relative include
     * @throws IOException if writing fails
     */
    public static void writeIncludes(Writer out, String alias, HttpServletRequest request) throws IOException {
        String path = "scripts/" + alias + ".js"; //$NON-NLS-1$ //$NON-NLS-2$
        if (request != null) {
            String attribute = "sas_JavaScriptIncluded_" + alias; //$NON-NLS-1$
            if (request.getAttribute(attribute) != null) {
                return;
            }
            request.setAttribute(attribute, Boolean.TRUE);
            path = request.getContextPath() + "/" + path; //$NON-NLS-1$
        }
        out.write("<script type=\"text/javascript\" src=\"" + path + "\"></script>\n"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Returns the tag that opens a script block.
     * @return the tag
     */
    public static String getStartScript() {
        return "<script type=\"text/javascript\">\n"; //$NON-NLS-1$
    }

    /**
     * Returns the tag that closes a script block.
     * @param unused not read
     * @return the tag
     */
    public static String getEndScript(Object unused) {
        return "</script>\n"; //$NON-NLS-1$
    }
}
