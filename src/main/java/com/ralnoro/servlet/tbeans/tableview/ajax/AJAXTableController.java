package com.ralnoro.servlet.tbeans.tableview.ajax;

import com.ralnoro.servlet.util.JavaScriptIncludeHandler;

import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;
import java.io.Writer;

/**
 * Helpers for the pages whose tables act through the AJAX controller.
 */
public class AJAXTableController {

  /**
   * Writes, once per request, the script that keeps a second click on an action from sending
   * a second request while the first is still answered.
   * @param out the writer to write to
   * @param request the request, or null
   * @param blockPage not used: the page is never covered
   * @throws IOException if writing fails
   */
  public static void writeFastClickProtection(Writer out, HttpServletRequest request, boolean blockPage) throws IOException {
    if (request != null) {
      if (request.getAttribute("sas_FastClickProtection") != null) { //$NON-NLS-1$
        return;
      }
      request.setAttribute("sas_FastClickProtection", Boolean.TRUE); //$NON-NLS-1$
    }
    JavaScriptIncludeHandler.writeIncludes(out, "AJAX", request); //$NON-NLS-1$
    out.write(JavaScriptIncludeHandler.getStartScript());
    out.write("sas.ajax.protectFastClicks();\n"); //$NON-NLS-1$
    out.write(JavaScriptIncludeHandler.getEndScript(null));
  }
}
