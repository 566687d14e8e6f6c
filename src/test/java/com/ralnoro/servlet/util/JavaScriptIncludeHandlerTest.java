package com.ralnoro.servlet.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralnoro.WebTestSupport;

import java.io.StringWriter;

import org.junit.jupiter.api.Test;

class JavaScriptIncludeHandlerTest {

  @Test
  void writesEachAliasOncePerRequest() throws Exception {
    WebTestSupport.page("includes", (request, response) -> {
      StringWriter out = new StringWriter();
      JavaScriptIncludeHandler.writeIncludes(out, "AJAX", request);
      JavaScriptIncludeHandler.writeIncludes(out, "DND", request);
      JavaScriptIncludeHandler.writeIncludes(out, "AJAX", request);
      response.getWriter().print(out);
    });
    String once = "<script type=\"text/javascript\" src=\"/tbeans/scripts/AJAX.js\"></script>\n"
        + "<script type=\"text/javascript\" src=\"/tbeans/scripts/DND.js\"></script>\n";
    assertEquals(once, WebTestSupport.get("/tbeans/test/includes", null).getContent());
    assertEquals(once, WebTestSupport.get("/tbeans/test/includes", null).getContent());
  }
}
