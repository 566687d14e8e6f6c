/*
 * Tests StreamContentServlet through a page that builds a StreamContent for the text hello. With a
 * key, the page prints the content's URL for a later request in the same session. With no key or
 * an empty one, it forwards this request to the URL from getURL(false). The keep parameter turns
 * off disposal, and n makes the content a no-op.
 */
package com.ralnoro.servlet.util;

import static com.ralnoro.WebTestSupport.get;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.WebTestSupport;

import org.eclipse.jetty.http.HttpTester;
import org.junit.jupiter.api.Test;

class StreamContentServletTest {

  static {
    WebTestSupport.page("sc", (req, resp) -> {
      StreamContent sc = new StreamContent(req, resp);
      sc.setContentType("text/plain");
      sc.setContentBytes("hello".getBytes());
      sc.setContentDisposition("inline;filename=a.txt");
      sc.setContentKey(req.getParameter("key"));
      sc.setDisposeContent(req.getParameter("keep") == null);
      sc.setNoop(req.getParameter("n") != null);
      if (sc.getContentKey() == null || sc.getContentKey().isEmpty()) {
        // Without a key the content is served by forwarding this request, not by a second one.
        req.getRequestDispatcher(sc.getURL(false)).forward(req, resp);
      } else {
        resp.getWriter().print(sc.getURL());
      }
    });
  }

  @Test
  void keyedContentIsServedOnceUnlessKept() throws Exception {
    HttpTester.Response page = get("/tbeans/test/sc?key=k1", null);
    String cookie = WebTestSupport.sessionCookie(page);
    assertEquals("/tbeans/StreamContentServlet?CONTENT_KEY=k1", page.getContent());
    // The fetch carries the page's session cookie, so it runs in the session where the page made
    // the content.
    HttpTester.Response r = get(page.getContent(), cookie);
    assertEquals("hello", r.getContent());
    assertTrue(r.get("Content-Type").startsWith("text/plain"));
    assertEquals("inline;filename=a.txt", r.get("Content-Disposition"));
    // Content-Length 5 is the byte count of hello.
    assertEquals("5", r.get("Content-Length"));
    // The servlet removes the content once the response is complete, which a next request can overtake.
    for (int i = 0; i < 50 && (r = get(page.getContent(), cookie)).getStatus() == 200; i++) {
      Thread.sleep(20);
    }
    // After disposal the key no longer finds the content, and the servlet answers 500.
    assertEquals(500, r.getStatus());
    assertTrue(r.getContent().contains("The content to stream has no content type."));
    String kept = get("/tbeans/test/sc?key=k2&keep=y", cookie).getContent();
    get(kept, cookie);
    // With keep set the content survives, so a second fetch still gets hello.
    assertEquals("hello", get(kept, cookie).getContent());
  }

  @Test
  void unkeyedContentIsServedWithinTheRequestAndNoopAnswersEmpty() throws Exception {
    assertEquals("hello", get("/tbeans/test/sc", null).getContent());
    // An empty key is handled like no key.
    assertEquals("hello", get("/tbeans/test/sc?key=", null).getContent());
    HttpTester.Response noop = get("/tbeans/test/sc?n=y", null);
    assertEquals(200, noop.getStatus());
    assertEquals("", noop.getContent());
  }
}
