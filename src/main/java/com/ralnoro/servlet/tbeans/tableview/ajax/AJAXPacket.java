package com.ralnoro.servlet.tbeans.tableview.ajax;

import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The answer to an AJAX request: parts of markup, each with a name and value that tell the
 * client where it goes, and attributes of the whole packet. It is sent as JSON:
 * {"attributes":{name:value,...},"parts":[{"content":...,name:value},...]}.
 */
public class AJAXPacket {

  private final Map attributes = new LinkedHashMap();
  private final List parts = new ArrayList();

  /**
   * Adds a part.
   * @param content the markup
   * @param name the name that tells where it goes, such as "containerId"
   * @param value the value of that name, such as the container's id
   * @return this packet
   */
  public AJAXPacket add(String content, String name, String value) {
    parts.add(new String[] {content, name, value});
    return this;
  }

  /**
   * Sets an attribute of the packet.
   * @param name the attribute's name
   * @param value its value
   */
  public void set(String name, String value) {
    attributes.put(name, value);
  }

  /**
   * Sends the packet as the response, in JSON.
   * @param response the response
   * @throws IOException if writing fails
   */
  public void send(HttpServletResponse response) throws IOException {
    StringBuffer sb = new StringBuffer("{\"attributes\":{"); //$NON-NLS-1$
    Iterator it = attributes.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry e = (Map.Entry) it.next();
      sb.append(quote((String) e.getKey())).append(':').append(quote((String) e.getValue()));
      if (it.hasNext()) {
        sb.append(',');
      }
    }
    sb.append("},\"parts\":["); //$NON-NLS-1$
    for (int i = 0; i < parts.size(); i++) {
      String[] part = (String[]) parts.get(i);
      sb.append(i > 0 ? "," : "").append("{\"content\":").append(quote(part[0])); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      sb.append(',').append(quote(part[1])).append(':').append(quote(part[2])).append('}');
    }
    sb.append("]}"); //$NON-NLS-1$
    response.setContentType("application/json; charset=UTF-8"); //$NON-NLS-1$
    response.getWriter().write(sb.toString());
    response.getWriter().flush();
  }

  private static String quote(String s) {
    if (s == null) {
      return "null"; //$NON-NLS-1$
    }
    StringBuffer sb = new StringBuffer("\""); //$NON-NLS-1$
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == '"' || c == '\\') {
        sb.append('\\').append(c);
      } else if (c < 0x20 || c == '<') {
        sb.append(String.format("\\u%04x", Integer.valueOf(c))); //$NON-NLS-1$
      } else {
        sb.append(c);
      }
    }
    return sb.append('"').toString();
  }
}
