package com.ralnoro.servlet.util;

import com.ralnoro.util.UncheckedException;

import jakarta.servlet.ServletResponse;
import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Helpers for writing responses.
 */
public class BaseUtil {

    /**
     * Escapes the characters that have a meaning in the markup of a browser type: the markup
     * characters for every type, and the dollar sign, which starts a variable, for WML and HDML.
     * @param text the text, or null
     * @param browserType 1 (WML UP), 2 (WML), 3 (HDML) or 4 (HTML)
     * @return the escaped text, or null for null
     */
    public static String replaceSpecialCharacters(String text, int browserType) {
        if (text == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
            case '&': sb.append("&amp;"); break; //$NON-NLS-1$
            case '<': sb.append("&lt;"); break; //$NON-NLS-1$
            case '>': sb.append("&gt;"); break; //$NON-NLS-1$
            case '"': sb.append("&quot;"); break; //$NON-NLS-1$
            case '\'': sb.append("&#39;"); break; //$NON-NLS-1$
            case '$': sb.append(browserType == 4 ? "$" : "$$"); break; //$NON-NLS-1$ //$NON-NLS-2$
            default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Returns the character encoding the request's parameters were sent in.
     * @param request the request
     * @return its encoding, else UTF-8
     */
    public static String getInputCharacterEncoding(HttpServletRequest request) {
        String encoding = request == null ? null : request.getCharacterEncoding();
        return encoding == null ? "UTF-8" : encoding; //$NON-NLS-1$
    }

    /**
     * Returns a writer over the response's output stream, in the response's character encoding.
     * @param response the response, whose content type is set already
     * @return the writer
     */
    public static Writer createOutputStreamWriter(ServletResponse response) {
        try {
            return new OutputStreamWriter(response.getOutputStream(), response.getCharacterEncoding());
        } catch (IOException e) {
            throw new UncheckedException(e, null);
        }
    }
}
