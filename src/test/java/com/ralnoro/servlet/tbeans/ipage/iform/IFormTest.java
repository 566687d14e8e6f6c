/*
 * Tests how IForm writes a two-field form. On WML and HDML each field gets its own card or entry
 * whose accept action goes to the next field. The last card or entry posts every field's variable
 * to the form action. On HTML the fields sit in one form, followed by a hidden field, a submit
 * button and an option link.
 */
package com.ralnoro.servlet.tbeans.ipage.iform;

import static com.ralnoro.servlet.tbeans.ipage.Requests.WML;
import static com.ralnoro.servlet.tbeans.ipage.Requests.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.servlet.tbeans.ipage.Requests;

import org.junit.jupiter.api.Test;

class IFormTest {

  /**
   * Minimal concrete form element that sets only a name and a title, so the output shows the base
   * element's own rendering.
   */
  static class Input extends BaseIFormElement {
    Input(String name, String title) {
      setName(name);
      setTitle(title);
    }
  }

  private static IForm form(String accept) {
    IForm form = new IForm("find", Requests.of(accept, null), null);
    form.setAction("search");
    form.setActionLabel("Go");
    Input q = new Input("q", "Query");
    q.setValue("a&b");
    form.add(q);
    form.add(new Input("n", "Count"));
    return form;
  }

  @Test
  void mobileCardsChainToTheActionWithHiddenValues() throws Exception {
    IForm wmlForm = form(WML);
    String wml = write(wmlForm);
    assertEquals(wml, write(wmlForm));
    assertTrue(wml.contains("<card id=\"q\" title=\"Query\">\n<do type=\"accept\">\n<go href=\"#n\"/>\n</do>\n<p>\nQuery\n<input name=\"q\" value=\"a&amp;b\"/>\n</p>\n</card>\n<card id=\"n\""));
    // The posted values are the variables $q and $n that the input cards fill in, not literal
    // values.
    assertTrue(wml.contains("<do type=\"accept\" label=\"Go\">\n<go href=\"search\" method=\"post\">\n<postfield name=\"q\" value=\"$q\"/>\n<postfield name=\"n\" value=\"$n\"/>\n</go>"));
    String hdml = write(form("text/x-hdml"));
    assertTrue(hdml.contains("<entry name=\"q\" key=\"q\" default=\"a&amp;b\">\n<action type=\"accept\" task=\"go\" dest=\"#n\">\nQuery\n</entry>"));
    assertTrue(hdml.contains("<action type=\"accept\" task=\"go\" label=\"Go\" dest=\"search\" method=\"post\" postdata=\"q=$q&amp;n=$n\">"));
  }

  @Test
  void htmlFormHoldsTableHiddenFieldsSubmitAndOption() throws Exception {
    IForm form = form("text/html");
    // With no action label the submit button reads Submit. The n field has no value, so no
    // attribute may start with the text null.
    form.setActionLabel(null);
    form.addOption("Home", "home");
    form.add(new IFormHidden("sid", "1&2", true));
    String html = write(form);
    assertTrue(html.matches("(?s).*>Query<.*<input type=\"text\" name=\"q\" value=\"a&amp;b\">.*>Count<.*") && !html.contains("\"null"), html);
    assertTrue(html.contains("<input type=\"hidden\" name=\"sid\" value=\"1&amp;2\">\n<br><p><input type=\"submit\" value=\"Submit\">\n</p><a href=\"home\">Home</a></form>"));
  }
}
