package com.ralnoro.servlet.tbeans;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralnoro.servlet.tbeans.html.Label;

import java.io.PrintWriter;
import java.util.HashMap;

import org.junit.jupiter.api.Test;

class BaseCompositeTransformationTest {

  static class Panel extends BaseCompositeTransformation {
    Panel() {
      setId("p1");
      setTemplateKey("Test_Panel");
    }

    protected void writeContent(PrintWriter out) throws java.io.IOException {
      writeTemplate(this, null, out);
    }
  }

  @Test
  void fillsTemplateWithComponentStyleAndDictionary() {
    Panel panel = new Panel();
    Label label = new Label("a<b");
    label.setId("l1");
    panel.setComponent("PANEL_LABEL", label);
    Label hidden = new Label("gone");
    hidden.setVisible(false);
    panel.setComponent("PANEL_HIDDEN", hidden);
    HashMap defaults = new HashMap();
    defaults.put("PANEL_STYLE", new ImmutableStyleInfo("panelStyle"));
    ((com.ralnoro.util.MapWithDefaults) panel.getStyleMap()).setDefaultMap(defaults);
    HashMap dictionary = new HashMap();
    dictionary.put("PANEL_TEXT", "hello");
    panel.setTemplateDictionary(dictionary);

    assertEquals("<div id=\"p1\" class=\"panelStyle\"><span id=\"l1\">a&lt;b</span>||hello|</div>\n", panel.toString());

    panel.getStyleMap().put("PANEL_STYLE", new StyleInfo("own"));
    assertEquals("<div id=\"p1\" class=\"own\"><span id=\"l1\">a&lt;b</span>||hello|</div>\n", panel.toString());
    assertEquals("panelStyle", ((StyleInfo) defaults.get("PANEL_STYLE")).getClassid());
  }
}
