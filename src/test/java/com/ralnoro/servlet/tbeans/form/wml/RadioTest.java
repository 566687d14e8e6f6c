/*
 * Checks how a WML radio control renders for two user agents. For UP.Browser it writes a select
 * list whose options carry onpick targets; for Nokia7110 it writes plain links with line breaks.
 * Both check markup characters in values and labels.
 */
package com.ralnoro.servlet.tbeans.form.wml;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralnoro.servlet.tbeans.ipage.Requests;

import javax.swing.DefaultListModel;

import org.junit.jupiter.api.Test;

class RadioTest {

  private static DefaultListModel list(String... items) {
    DefaultListModel model = new DefaultListModel();
    for (String item : items) {
      model.addElement(item);
    }
    return model;
  }

  /**
   * Builds the same two-item radio on each call, with its selected value, descriptions and onpick
   * targets holding ampersand, less-than and dollar characters, and writes it for the given
   * User-Agent.
   */
  private static String write(String agent) throws Exception {
    Radio radio = new Radio("color", list("red", "a&b"));
    radio.setDescriptionModel(list("Red", "A<B"));
    radio.setOnPickModel(list("#r", "$x"));
    radio.setSelectedItem("a&b");
    radio.setRequest(Requests.of(null, agent));
    return Requests.write(radio);
  }

  @Test
  void selectOrNokiaLinksWithCharactersEscaped() throws Exception {
    // The ampersand becomes &amp;, the less-than becomes &lt;, and the dollar in an onpick target
    // is doubled.
    assertEquals("<select multiple=\"false\" name=\"color\" value=\"a&amp;b\">\n<option value = \"red\" onpick= \"#r\">\nRed\n</option>\n"
        + "<option value = \"a&amp;b\" onpick= \"$$x\">\nA&lt;B\n</option>\n</select>\n", write("UP.Browser"));
    assertEquals("<a href= \"#r\">\nRed\n</a><br/>\n<a href= \"$$x\">\nA&lt;B\n</a><br/>\n", write("Nokia7110"));
  }
}
