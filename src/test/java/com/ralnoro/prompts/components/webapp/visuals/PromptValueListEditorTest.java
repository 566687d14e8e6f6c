/*
 * Tests an editor of a list of integer prompt values: the HTML it writes and its AJAX add-row call
 * through the controller. The helper wraps a label field in an editor and registers a test page
 * that writes it. A first GET of that page binds the editor to a session, and later AJAX requests
 * send that session's cookie to reach the same editor. The add-row tests check parsing in the
 * editor's locale, missing and special values, rejection of bad input, and that a row order sent
 * by the browser is applied before the new row is added.
 */
package com.ralnoro.prompts.components.webapp.visuals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.MissingValues;
import com.ralnoro.SpecialValues;
import com.ralnoro.WebTestSupport;
import com.ralnoro.datatypes.IntegerType;
import com.ralnoro.servlet.tbeans.TransformationInterface2;
import com.ralnoro.servlet.tbeans.html.Label;
import com.ralnoro.swing.models.ValueItemsToTableModelAdapter;
import com.ralnoro.util.ValueItem;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class PromptValueListEditorTest {

  /**
   * The controller call for ajax_AddRow. Callers append the editor id as ilmId, then the value
   * parameters.
   */
  private static final String ADD = "/tbeans/AJAXController?CLASS_PARAMETER=com.ralnoro.prompts.components.webapp.visuals.PromptValueListEditor"
      + "&METHOD_PARAMETER=ajax_AddRow&ilmId=";

  /**
   * Registers a page that binds the editor to the request and writes it, and returns the editor so
   * that tests can read its model and components after requests. Each test passes its own page
   * name.
   */
  private static PromptValueListEditor editor(String id, String page, Locale locale) {
    Label field = new Label();
    field.setId(id + "_field");
    PromptValueListEditor editor = new PromptValueListEditor(field, new IntegerType(), locale);
    editor.setId(id);
    WebTestSupport.page(page, (req, resp) -> {
      editor.setRequest(req);
      editor.write(resp.getWriter());
    });
    return editor;
  }

  private static String tableContainer(PromptValueListEditor editor) {
    // The table component's container id is generated. It appears in the constructor script and in
    // the AJAX reply, so tests read it here instead of fixing it.
    return ((TransformationInterface2) editor.getComponent("ITEMLISTMANAGER_TABLE")).getContainerId();
  }

  @Test
  void writesTableEditorButtonsIncludesAndConstructor() throws Exception {
    PromptValueListEditor editor = editor("pv", "pvleWrite", Locale.US);
    // Values are shown through the type and locale: "1234" appears as "1,234", and the ValueItem
    // shows its value 5, never its label "five".
    editor.setSelectedValue(Arrays.asList("1234", new ValueItem(Long.valueOf(5), "five")));
    String html = WebTestSupport.get("/tbeans/test/pvleWrite", null).getContent();

    assertTrue(html.contains(">1,234</span>") && html.contains(">5</span>") && !html.contains("five"), html);
    assertTrue(html.contains("<span id=\"pv_field\"></span>"), html);
    // The onclick is HTML-escaped: quotes appear as &#39; and each & appears as &amp;.
    assertTrue(html.contains(" value=\"Add\" onclick=\"pv.add(&#39;/tbeans/AJAXController?CLASS_PARAMETER="
        + PromptValueListEditor.class.getName() + "&amp;METHOD_PARAMETER=ajax_AddRow&amp;ilmId=pv&#39;);\"/>"), html);
    assertTrue(html.contains(" value=\"Remove\" onclick=\"pv.remove();\"/>"), html);
    assertTrue(html.contains(" value=\"Move Up\" onclick=\"pv.moveUp();\"/>"), html);
    assertTrue(html.contains(" value=\"Move Down\" onclick=\"pv.moveDown();\"/>"), html);
    assertTrue(html.contains("<input type=\"button\" id=\"pv_applyButton\" value=\"Apply\" onclick=\"pv.apply();\" disabled=\"disabled\"/>"), html);
    assertTrue(html.contains("src=\"/tbeans/scripts/AJAX.js\"") && html.contains("src=\"/tbeans/scripts/PROMPTVALUELISTEDITOR.js\""), html);
    assertTrue(html.contains(" pv = new sas_PromptValueListEditor('pv', 'pv_field', '" + tableContainer(editor) + "');"), html);

    PromptValueListEditor hidden = editor("pvHidden", "pvleHidden", Locale.US);
    // Set after the page is registered but before the GET, so it still takes effect when the page
    // is written.
    hidden.setApplyButtonVisible(false);
    assertFalse(WebTestSupport.get("/tbeans/test/pvleHidden", null).getContent().contains("applyButton"));
  }

  @Test
  void ajaxAddRowCoercesMissingAndSpecialValuesAfterCommittingBrowserEdits() throws Exception {
    PromptValueListEditor editor = editor("pvAdd", "pvleAdd", Locale.US);
    // Loading the page first binds the editor to this session; the cookie carries that session
    // into each AJAX call.
    String cookie = WebTestSupport.sessionCookie(WebTestSupport.get("/tbeans/test/pvleAdd", null));
    String url = ADD + "pvAdd&ilmRowValue=";
    WebTestSupport.get(url + "42", cookie);
    // A non-number gives an empty reply and adds no row, so the model ends up with only 42 and the
    // missing value.
    assertEquals("", WebTestSupport.get(url + "abc", cookie).getContent());
    String json = WebTestSupport.get(url + ".", cookie).getContent();

    List items = ((ValueItemsToTableModelAdapter) editor.getModel()).getValueItems();
    assertEquals(Arrays.asList("42", MissingValues.getNumericMissingValues(".")), items);
    assertTrue(json.startsWith("{\"attributes\":{},\"parts\":[{\"content\":\"\\u003ctable id=") && json.endsWith(
        "\"containerId\":\"" + tableContainer(editor) + "\"}]}"), json);
    // Counts the escaped "<tr" openings in the JSON: two rows, since "abc" was refused.
    assertEquals(2, json.split("\\\\u003ctr").length - 1, json);
    assertTrue(json.contains(">42\\u003c/span>") && json.contains(">.\\u003c/span>"), json);

    // The browser moved row 1 up before adding.
    WebTestSupport.get(url + "ALL_VALUES&ilmRows=1,0", cookie);
    assertEquals(Arrays.asList(MissingValues.getNumericMissingValues("."), "42", SpecialValues.ALL_VALUES), items);
  }

  @Test
  void ajaxAddRowParsesInTheEditorsLocale() throws Exception {
    editor("pvDe", "pvleDe", Locale.GERMANY);
    String cookie = WebTestSupport.sessionCookie(WebTestSupport.get("/tbeans/test/pvleDe", null));
    // With the German locale, "." groups thousands, so "3.000" is read as three thousand and
    // written back as "3.000", not as 3.
    assertTrue(WebTestSupport.get(ADD + "pvDe&ilmRowValue=3.000", cookie).getContent().contains(">3.000\\u003c/span>"));
  }
}
