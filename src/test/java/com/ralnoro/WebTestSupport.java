package com.ralnoro;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.jasper.servlet.JasperInitializer;
import org.apache.jasper.servlet.JspServlet;
import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;

import org.eclipse.jetty.ee10.servlet.ServletHolder;
import org.eclipse.jetty.ee10.webapp.WebAppContext;
import org.eclipse.jetty.http.HttpTester;
import org.eclipse.jetty.server.LocalConnector;
import org.eclipse.jetty.server.Server;

/**
 * The web application as the servlet container runs it: src/main/webapp with its web.xml and
 * its JSP pages at /tbeans, in an in-process Jetty answered through a LocalConnector (no port).
 * Tests add pages of their own under /tbeans/test/{name} with {@link #page(String, Page)}.
 */
public final class WebTestSupport {

  /** A test page. */
  public interface Page {
    void handle(HttpServletRequest request, HttpServletResponse response) throws Exception;
  }

  private static final Map<String, Page> pages = new ConcurrentHashMap<>();
  private static LocalConnector connector;

  private WebTestSupport() {
  }

  private static synchronized LocalConnector connector() throws Exception {
    if (connector == null) {
      Server server = new Server();
      LocalConnector lc = new LocalConnector(server);
      server.addConnector(lc);
      WebAppContext context = new WebAppContext();
      context.setContextPath("/tbeans");
      context.setBaseResourceAsString("src/main/webapp");
      context.setParentLoaderPriority(true);
      context.addServlet(new ServletHolder(new HttpServlet() {
        protected void service(HttpServletRequest req, HttpServletResponse resp) {
          try {
            pages.get(req.getPathInfo().substring(1)).handle(req, resp);
          } catch (Exception e) {
            throw new IllegalStateException(e);
          }
        }
      }), "/test/*");
      context.addServletContainerInitializer(new JasperInitializer());
      context.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
      context.addServlet(JspServlet.class, "*.jsp");
      server.setHandler(context);
      server.start();
      connector = lc;
    }
    return connector;
  }

  /** Serves a test page at /tbeans/test/{name}. */
  public static void page(String name, Page page) {
    pages.put(name, page);
  }

  /** Sends a GET of a path under the server, such as "/tbeans/x?a=b", with a session cookie or null. */
  public static HttpTester.Response get(String uri, String cookie) throws Exception {
    return send("GET", uri, cookie, null);
  }

  /** Sends a request; a body is sent as a form. */
  public static HttpTester.Response send(String method, String uri, String cookie, String form) throws Exception {
    StringBuilder raw = new StringBuilder(method + " " + uri + " HTTP/1.1\r\nHost: localhost\r\nConnection: close\r\n");
    if (cookie != null) {
      raw.append("Cookie: ").append(cookie).append("\r\n");
    }
    if (form != null) {
      raw.append("Content-Type: application/x-www-form-urlencoded\r\nContent-Length: ").append(form.length()).append("\r\n\r\n").append(form);
    } else {
      raw.append("\r\n");
    }
    return HttpTester.parseResponse(connector().getResponse(raw.toString()));
  }

  /** Returns the session cookie that a response sets, as "JSESSIONID=...". */
  public static String sessionCookie(HttpTester.Response response) {
    String setCookie = response.get("Set-Cookie");
    return setCookie == null ? null : setCookie.substring(0, setCookie.indexOf(';'));
  }
}
