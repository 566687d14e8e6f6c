/*
 * Gives tests an HttpServletRequest proxy that answers only the Accept and User-Agent headers and
 * an English locale. It also captures what a page writes as a string.
 */
package com.ralnoro.servlet.tbeans.ipage;

import jakarta.servlet.http.HttpServletRequest;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.Locale;

/** Test requests that show only a browser's Accept and User-Agent headers, in English. */
public final class Requests {

  public static final String WML = "text/vnd.wap.wml";

  public static HttpServletRequest of(String accept, String userAgent) {
    return (HttpServletRequest) Proxy.newProxyInstance(Requests.class.getClassLoader(), new Class[] {HttpServletRequest.class},
        (proxy, method, args) -> switch (method.getName()) {
          // Every other header and every other method returns null. Any request method with a
          // primitive return type would therefore fail on unboxing when called on this proxy.
          case "getHeader" -> "Accept".equals(args[0]) ? accept : "User-Agent".equals(args[0]) ? userAgent : null;
          case "getLocale" -> Locale.ENGLISH;
          default -> null;
        });
  }

  /** Returns what a page writes. */
  public static String write(com.ralnoro.servlet.tbeans.TransformationInterface page) throws Exception {
    StringWriter sw = new StringWriter();
    page.write(new PrintWriter(sw));
    return sw.toString();
  }
}
