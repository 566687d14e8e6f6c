/*
 * Renders a browser-side selector for choosing a format type, a format within that type, and the
 * format's width and decimal width, and updates that selector from server events. The constructor
 * builds the child components once and sets their localized labels. Each write refreshes the
 * components from the format adapter, then emits hidden fields, the JavaScript that constructs the
 * browser object, the templated HTML and finally script commands that fill the format list and set
 * the width bounds. contentsChanged stores the chosen type, format and errors from action provider
 * events in three fields, and the next writeRemoteScriptCommands renders them once and clears
 * them. The type and format commands share formatTypes, formatTypesList, formatDescriptors and
 * formatsList, so setComponentValues must rebuild the type lookups before the type commands run,
 * and the format commands must follow the type commands for the same type.
 */
package com.ralnoro.servlet.tbeans.dataselectors.format.html;

import com.ralnoro.actionprovider.ActionProviderEvent;
import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.collection.ContentsChangedEvent;
import com.ralnoro.iquery.metadata.serverprop.formats.SASFormatAttributes;
import com.ralnoro.iquery.metadata.serverprop.formats.SASFormatCategory;
import com.ralnoro.iquery.metadata.serverprop.formats.SASFormatDescriptionUtil;
import com.ralnoro.iquery.metadata.serverprop.formats.SASFormatException;
import com.ralnoro.models.formats.FormatDescription;
import com.ralnoro.servlet.tbeans.ImmutableStyleInfo;
import com.ralnoro.servlet.tbeans.StyleInfo;
import com.ralnoro.servlet.tbeans.TransformationInterface;
import com.ralnoro.servlet.tbeans.dataselectors.html.SelectorPanel;
import com.ralnoro.servlet.tbeans.form.html.ChoiceBox;
import com.ralnoro.servlet.tbeans.form.html.Form;
import com.ralnoro.servlet.tbeans.form.html.Hidden;
import com.ralnoro.servlet.tbeans.form.html.ListBox;
import com.ralnoro.servlet.tbeans.form.html.TextEntry;
import com.ralnoro.servlet.tbeans.html.Label;
import com.ralnoro.servlet.tbeans.models.Item;
import com.ralnoro.servlet.tbeans.util.validators.MaximumValueValidator;
import com.ralnoro.servlet.tbeans.util.validators.MinimumValueValidator;
import com.ralnoro.servlet.tbeans.util.validators.NumericInputValidator;
import com.ralnoro.servlet.tbeans.util.validators.RequiredStringValidator;
import com.ralnoro.servlet.util.JavaScriptIncludeHandler;
import com.ralnoro.swing.visuals.dataselectors.format.FormatAdapterInterface;
import com.ralnoro.swing.visuals.dataselectors.format.FormatTypeAdapterInterface;
import com.ralnoro.text.Message;
import com.ralnoro.util.MapWithDefaults;
import com.ralnoro.util.Strings;
import com.ralnoro.util.Util;

import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;

/**
* This panel generates an HTML/JavaScript based format selector.
* The panel contains a choice box to select a format type from,
* a list box to select a format from, and entries for the width
* and decimal width of the format.
*/

public class FormatSelectorPanel extends SelectorPanel implements FormatSelectorKeysInterface, FormatSelectorStyleKeysInterface {

  /**
   * Fetched afresh from getFormObject at each write, then given this request, response, locale,
   * validation setting and the iframe target.
   */
  private Form form;

  /**
   * Copied from the action provider in setActionProvider. It is put in front of the hidden field
   * names and the component names and is passed to the browser object, so the server and the
   * browser use the same parameter names.
   */
  private String parameterPrefix;
  private String RB_KEY = "FormatSelectorPanel.";


  /**
   * Set by setSelectorModel only when the model implements FormatAdapterInterface. While it is
   * null, setComponentValues does nothing and write starts on the default format type.
   */
  private FormatAdapterInterface formatAdapter;
  /**
   * Maps the string form of each format type key back to the key object the adapter returned, so a
   * type that arrives as text can be turned into the category passed to getFormatByType. A string
   * not in the map, such as the default type label, yields null.
   */
  private java.util.Map          formatTypes;
  /**
   * Type key strings in the order they were added to the choice box, after its leading default
   * entry. A type's position here plus one is therefore its choice index: the second type in this
   * list is choice 2.
   */
  private java.util.List         formatTypesList;
  /**
   * Maps a base format name to its FormatDescription for the type last rendered by
   * getRemoteScriptCommandsForFormatType; getRemoteScriptCommandsForFormat reads bounds and texts
   * from here.
   */
  private java.util.Map          formatDescriptors;
  /**
   * Base format names in the same order as the browser formats array, with a null first entry for
   * the default type, so indexOf gives the browser index that selectFormat needs.
   */
  private java.util.List         formatsList;
  /**
   * One-shot state taken from the last action provider event, or set by write.
   * writeRemoteScriptCommands renders it and then resets all three fields to null, so each value
   * is shown only once. errorMessage may hold a single object or a List.
   */
  private Object                 errorMessage;
  private Object                 formatTypeSelected;
  private Object                 formatSelected;
/**
 * The default template file name
 *
 */
public static final String DEFAULT_TEMPLATE_FILE_NAME = "FormatSelectorPanel.html";
/**
 * Child components made by addComponents. setComponentValues and the locale method reassign these
 * fields from the component collection by key, so each field refers to whatever component is
 * registered under its key.
 */
protected Label dataItemLabel;
protected Label dataItemValueLabel;
protected Label formatTypeLabel;
protected ChoiceBox formatTypeChoice;
protected ListBox formatList;
protected Label widthLabel;
protected TextEntry widthEntry;
protected Label decimalLabel;
protected TextEntry decimalEntry;
protected Label exampleLabel;
protected Label formatExample;
protected Label formatDescription;


/**
 * Shared fallback styles, keyed by the names the create methods look up. Each panel's style map
 * uses this map as its default map, so a style set on a panel takes precedence over these.
 */
static private final java.util.HashMap defaultStyleMap = new java.util.HashMap();

static final private ImmutableStyleInfo labelStyle = new ImmutableStyleInfo("selectorLabel fullWidth");
static final private ImmutableStyleInfo descriptionLabelStyle = new ImmutableStyleInfo("selectorLabel formatSelectorDescriptionLabel");
static final private ImmutableStyleInfo textEntryStyle = new ImmutableStyleInfo("selectorTextEntry");
static final private ImmutableStyleInfo listBoxStyle = new ImmutableStyleInfo("selectorListBox formatSelectorListBox fullWidth");
static final private ImmutableStyleInfo choiceBoxStyle = new ImmutableStyleInfo("selectorChoiceBox fullWidth");

/**
 * Synchronized and filled only while empty, so panels constructed at the same time fill the shared
 * map just once.
 */
private static synchronized void setupDefaultStyleMap() {
  if (defaultStyleMap.size() == 0) {
    defaultStyleMap.put("FORMATSELECTOR_LABEL", labelStyle);
    defaultStyleMap.put("FORMATSELECTOR_DESCRIPTION_LABEL", descriptionLabelStyle);
    defaultStyleMap.put("FORMATSELECTOR_CHOICE", choiceBoxStyle);
    defaultStyleMap.put("FORMATSELECTOR_LIST", listBoxStyle);
    defaultStyleMap.put("FORMATSELECTOR_TEXT_ENTRY", textEntryStyle);
  }
}

static {
    // Registers the alias that write passes to writeIncludes to emit this panel's script includes.
    JavaScriptIncludeHandler.addAlias(FormatSelectorPanel.class, "FORMATSELECTORPANEL");
}

/**
 * Width and decimal-width bounds of the format last rendered. getRemoteScriptCommandsForFormat
 * resets them to -1 and 0 when it finds no format description, and writeJsValidationFunctions
 * builds its minimum and maximum checks from them.
 */
protected int minWidth = -1;
protected int maxWidth = 0;
protected int minDecimalWidth = -1;
protected int maxDecimalWidth = 0;

/**
 * Creates the format selector panel with the default name.
 *
 */
public FormatSelectorPanel() {
  this(Util.getName("forSel_panel"));
}

/**
 * Creates a format selector panel with the specified name.
 *
 */
public FormatSelectorPanel(String name) {
  setId(name);
  setTemplateKey("Format_Selector_Panel");

  // The shared defaults must be filled before they become this panel's default style map, because
  // the create methods that addComponents calls look their styles up in that map.
  setupDefaultStyleMap();
  ((MapWithDefaults)getStyleMap()).setDefaultMap(defaultStyleMap);

  // The four collections are created here and afterwards only cleared, never replaced, so they are
  // never null.
  formatTypesList = new java.util.ArrayList();
  formatTypes = new java.util.HashMap();
  formatDescriptors = new java.util.HashMap();
  formatsList = new java.util.ArrayList();

  // The components must exist before the localized texts are set, because
  // _setLocaleDependentProperties finds each label by component key and skips any key that has no
  // component.
  addComponents();

  super.setLocaleDependentProperties(getLocale());

  // Set the locale dependent properties afterward.  Set them with
  // different methods to avoid calling the super twice
  _setLocaleDependentProperties(getLocale());
}


/**
 * Applies the superclass locale handling first and then this panel's label texts for the new
 * locale.
 */
protected void setLocaleDependentProperties(java.util.Locale locale) {
  super.setLocaleDependentProperties(locale);
  _setLocaleDependentProperties(locale);
}

/**
 * Sets the text of five labels from locale resources, looking each up by component key and
 * skipping any key with no component. The data item value label is left alone because its text
 * comes from the adapter in setComponentValues.
 */
private void _setLocaleDependentProperties(java.util.Locale locale)
  {
    dataItemLabel = (Label) getComponent("FORMATSELECTOR_DATA_ITEM_LABEL");
    if (dataItemLabel != null) {
      dataItemLabel.setText(RB.getStringResource(RB_KEY, "dataItemLabel.txt", locale));
    }

    formatTypeLabel = (Label) getComponent("FORMATSELECTOR_FORMAT_TYPE_LABEL");
    if (formatTypeLabel != null) {
      formatTypeLabel.setText(RB.getStringResource(RB_KEY, "formatTypeLabel.txt", locale));
    }

    widthLabel = (Label) getComponent("FORMATSELECTOR_WIDTH_LABEL");
    if (widthLabel != null) {
      widthLabel.setText(RB.getStringResource(RB_KEY, "widthLabel.txt", locale));
    }

    decimalLabel = (Label) getComponent("FORMATSELECTOR_DECIMAL_LABEL");
    if (decimalLabel != null) {
      decimalLabel.setText(RB.getStringResource(RB_KEY, "decimalLabel.txt", locale));
    }

    exampleLabel = (Label) getComponent("FORMATSELECTOR_EXAMPLE_LABEL");
    if (exampleLabel != null) {
      exampleLabel.setText(RB.getStringResource(RB_KEY, "exampleLabel.txt", locale));
    }
  }



/**
* Writes this panel to the response.
* This a transformation-specific API only.
*
* @param out the writer to write the HTML to
*/
public void write(java.io.PrintWriter out) throws java.io.IOException {

  // A hidden panel writes nothing at all, but it still releases its resources, just as a normal
  // write does at its end.
  if (!isVisible()) {                        // don't write non-visible selector
    cleanUpResources();
    return;
  }

  // includes the Java Script required for this panel
  JavaScriptIncludeHandler.writeIncludes(out, "FORMATSELECTORPANEL", getRequest());

  form = getFormObject();
  form.setRequest(getRequest());
  form.setResponse(getResponse());
  form.setLocale(getLocale());
  form.setValidationEnabled(true);
  form.setTarget(getIframeName());

  // Add width component to the form; this is not done in the addComponents method
  // because that method is not invoked every time a panel is written, just the
  // first time.  However, components have to be added to the form everytime it
  // is written out.
  TransformationInterface validationComponent = getComponent("FORMATSELECTOR_WIDTH_ENTRY");
  // The contains checks keep repeated writes from adding the same entry to the form twice.
  if (!form.getComponents().contains(validationComponent)) {
    form.addComponent(validationComponent);
  }
  validationComponent = getComponent("FORMATSELECTOR_DECIMAL_ENTRY");
  if (!form.getComponents().contains(validationComponent)) {
    form.addComponent(validationComponent);
  }

  writeSelectorPanelHeader(out);

  // write the non-visible form pieces.

  if (getActionProvider() != null) {

  // These hidden fields send the provider name, the command id and the mode back with each submit;
  // action, format and userDefinedFormat start out empty. A null command id is written as an empty
  // string.
  Hidden.writeElement(out, null, "APNAME", getActionProvider().getName(), true);

  String cmdId = getCommandId();
  Hidden.writeElement(out, null, "CMDID", cmdId == null ? "" : cmdId, true);

  Hidden.writeElement(out, null, parameterPrefix+"mode", "PROCESS", true);
  Hidden.writeElement(out, null, parameterPrefix+"action", "", true);
  Hidden.writeElement(out, null, parameterPrefix+"format", "", true);
  Hidden.writeElement(out, null, parameterPrefix+"userDefinedFormat", "", true);
  }

  out.println();

  // Must run before the construction script and the template. It sets component names and the
  // choice model, and it fills formatTypes and formatTypesList, which the remote script commands
  // later in this method read.
  setComponentValues();

  // Write the scripts needed for this selector panel
  out.println(getConstructionJavaScript());

  if (getActionProvider() != null) {
  // The title is escaped for JavaScript because the query string built below is placed inside
  // single-quoted JavaScript arguments.
  String title = getRequest().getParameter("title");

  // If the title parameter is empty, use the description of the selector
  if (title == null || title.trim().length() == 0) title = getDescription();

  // Create the URL used to set the selector
  String dynamicProperties =
    "?CMDID=" + getCommandId() + "&amp;" +
    "APNAME=" + getActionProvider().getName() + "&amp;" +
    "selectorInstance=" + getSelector().getId() + "&amp;" +
    "selector=Y" + "&amp;" +
    "title=" + Strings.escapeForJavaScript(title);

  // Appended after the selector properties. For example, with the prefix p_ the handler's URL
  // argument ends with &amp;p_mode=PROCESS.
  String mode = "&amp;" + parameterPrefix + "mode=PROCESS";

  // Set the change handlers of the format type choice box and the format list
  // to submit the selection through the action provider.
  String formatTypeChangedString = getId() + ".formatTypeChanged('"
          + getFormObject().getName() + "', '"
          + dynamicProperties
          + mode
          + "', '" + parameterPrefix + "');";

  String formatSelectedString = getId() + ".formatSelected('"
          + getFormObject().getName() + "', '"
          + dynamicProperties
          + mode
          + "', '" + parameterPrefix + "');";

  // Both handlers call the browser object created by getConstructionJavaScript. They must be set
  // before applyTemplate renders the components, or the written controls would be output without
  // them.
  formatTypeChoice.setOnChange(formatTypeChangedString);
  formatList.setOnChange(formatSelectedString);
  }

  // Renders the panel's template with its components; in the output it follows the hidden fields
  // and the construction script.
  String formattedSelector = applyTemplate(this);
  out.println(formattedSelector);


  // Set up the format type combobox and the format list box
  if (formatAdapter != null && formatAdapter instanceof com.ralnoro.swing.visuals.dataselectors.format.FormatTypeAdapterInterface) {
    // With a type adapter, the panel opens on the adapter's current format: its parsed type and
    // base name become the selection that writeRemoteScriptCommands writes.
    String format = ((com.ralnoro.swing.visuals.dataselectors.format.FormatTypeAdapterInterface)formatAdapter).getFormat();

    SASFormatAttributes atts = null;
    if (format != null) {
      try {
        atts = SASFormatDescriptionUtil.getFormatAttributes(format);
      }
      catch (SASFormatException sfe) {
        // This indicates that an invliad format, likely a user-defined format,
        // was specified.  Use reasonable defaults
      }
    }

    // When the format could not be parsed, or the adapter gave none, only the default type label
    // is selected. That label is not a key in formatTypes, so the type commands take their default
    // branch.
    if (atts != null) {
      formatTypeSelected = atts.getType().toString();
      formatSelected = atts.getBaseFormatName();
    } else {
      formatTypeSelected = RB.getStringResource(RB_KEY, "defaultFormat.txt", getLocale());
    }
    // Writes the type and format commands; for a parsed format these select its base format and
    // show that base format's default width and example.
    writeRemoteScriptCommands(out);

    // Set the initial width and decimal width from the format attributes
    if (atts != null) {
      // This second script runs after the format commands and overrides the example, width and
      // decimal width with the adapter format's own values. For example, a format with width 12
      // shows 12 instead of the base format's default. A decimal width of -1 is sent when the
      // format does not support one.
      StringBuffer stb = new StringBuffer();
      stb.append(JavaScriptIncludeHandler.getStartScript());
      String remoteObjectName = "   parent." + getId();

      stb.append(remoteObjectName).append(".setExample(\"").append(Strings.escapeForJavaScript(getExample(format))).append("\")\n");
      stb.append(remoteObjectName).append(".setWidth(\"").append(atts.getWidth()).append("\")\n");

      if (atts.isDecimalWidthSupported()) {
        stb.append(remoteObjectName).append(".setDecimalWidth(\"").append(atts.getDecimalWidth()).append("\")\n");
      }
      else {
        stb.append(remoteObjectName).append(".setDecimalWidth(\"").append(-1).append("\")\n");
      }
      stb.append(JavaScriptIncludeHandler.getEndScript(null));
      out.println(stb.toString());
    }
  }
  else {
    // Without a type adapter, the panel starts on the default type.
    formatTypeSelected = RB.getStringResource(RB_KEY, "defaultFormat.txt", getLocale());
    writeRemoteScriptCommands(out);
  }

  // The footer and the resource cleanup come last, after all scripts.
  writeSelectorPanelFooter(out);
  cleanUpResources();
}


/**
* Retrieves the Java Script that constructs this panel in the browser.
*
* @return a Java Script fragment that may be inserted into a Panel JavaScript constructor to insert this child panel
*/
protected String getConstructionJavaScript() {

  // Every later remote command calls the global named after the panel id through parent.<id>, so
  // this script must reach the page before those commands. For example, id fs1 with prefix p_
  // produces fs1 = new sas_FormatSelectorPanel('fs1', 'p_');
  String name = getId();
  StringBuffer js = new StringBuffer(JavaScriptIncludeHandler.getStartScript());

  js.append(name).append(" = new sas_FormatSelectorPanel(")
    .append("'").append(name).append("', ")
    .append("'").append(parameterPrefix).append("');\n"); //  new object

  //  record the selector name in a global JavaScript variable
  js.append("selector=\"" + name + "\";");

  js.append(JavaScriptIncludeHandler.getEndScript(null));

  return js.toString();
}


/**
* This instance method is part of the <code>ContentsChangedListener</code> interface.
*
* @param ev the event representing the change
* @see com.ralnoro.collection.ContentsChangedEvent
*/
public void contentsChanged(ContentsChangedEvent ev) {

  // Only action provider events are handled, and an event whose info has no response is ignored.
  // Each of the three keys is copied only when it is present, so a missing key keeps the earlier
  // value until the next writeRemoteScriptCommands clears it.
  if (ev instanceof ActionProviderEvent) {
    // pick up the selections and errors from the eventInfo
    Map infoMap = ((ActionProviderEvent)ev).getEventInfo();
    HttpServletResponse response = (HttpServletResponse)infoMap.get("response");

    if (response == null) {
      return;
    }

    if (infoMap.containsKey("errorMessage."))
      errorMessage = infoMap.get("errorMessage.");

    if (infoMap.containsKey("formatTypeChanged"))
      formatTypeSelected = infoMap.get("formatTypeChanged");

    if (infoMap.containsKey("formatSelected"))
      formatSelected = infoMap.get("formatSelected");
  }
} // end method contentsChanged




// we will write out an alert if there are any error messages
/**
* Writes the JavaScript used to drive this panel in the browser.
*
* @param out the writer to write the output to
*/
public void writeRemoteScriptCommands(PrintWriter out) throws IOException {

  // Each error gets its own script block containing an alert. The text is escaped for JavaScript,
  // and any remaining newline characters become the two-character sequence \n, so a multi-line
  // message stays inside one string literal.
  if (errorMessage != null) {
    java.util.List errorList;
    // A List of errors is alerted one item at a time; any other object is wrapped in a one-element
    // list.
    if (errorMessage instanceof java.util.List) {
      errorList = (java.util.List)errorMessage;
    }
    else {
      errorList = new java.util.ArrayList();
      errorList.add(errorMessage);
    }

    Iterator iter = errorList.iterator();
    while (iter.hasNext()) {
      Object error = iter.next();
      out.println(JavaScriptIncludeHandler.getStartScript());
      String message = Strings.escapeForJavaScript(error.toString());
      message = Strings.replace(message, 0, -1, "\n", "\\n");

      out.println("alert(\"" + message + "\");");
      out.println(JavaScriptIncludeHandler.getEndScript(null));
    }
  }

  out.println(JavaScriptIncludeHandler.getStartScript());
  // Type and format commands are written only when the model is a format adapter. The format
  // commands come after the type commands because they read the formatsList and formatDescriptors
  // that the type commands rebuild.
  if (getSelectorModel() instanceof FormatAdapterInterface) {

    if (formatTypeSelected != null) {
      out.println(getRemoteScriptCommandsForFormatType(formatTypeSelected));
      if (formatSelected == null) {
        // When no format was chosen, this falls back to the first entry that
        // getRemoteScriptCommandsForFormatType just put in formatsList. For the default type that
        // entry is the null placeholder, which sends the format commands down their default
        // branch; an empty list, from an adapter with no formats for the type, does the same.
        out.println(getRemoteScriptCommandsForFormat(formatsList.isEmpty() ? null : formatsList.get(0)));
      }
    }

    // A selected format is looked up among the descriptions of the type just rendered; a name that
    // does not belong to that type finds no description and takes the default branch.
    if (formatSelected != null) {
      out.println(getRemoteScriptCommandsForFormat(formatSelected));
    }
  }
  out.println(JavaScriptIncludeHandler.getEndScript(null));

  // Clearing the one-shot state means that a later write with no new event starts again from the
  // adapter's format or the default type.
  if (errorMessage != null) {
    errorMessage = null;
  }
  if (formatTypeSelected != null) {
    formatTypeSelected = null;
  }
  if (formatSelected != null) {
    formatSelected = null;
  }
}

/**
 * This method writes the required Javascript calls for the specified format
 * type.
 */
 private String getRemoteScriptCommandsForFormatType(Object formatType) {
  // Builds the browser formats array for one type and selects that type. The type string is mapped
  // through formatTypes to the adapter's key; an unknown string maps to null, and the adapter is
  // asked for that too. When the adapter returns null, nothing is written, and formatsList and
  // formatDescriptors keep their earlier contents.
  StringBuffer sb = new StringBuffer();

  if (getSelectorModel() instanceof FormatAdapterInterface) {
    FormatAdapterInterface adapter = (FormatAdapterInterface) getSelectorModel();
    String remoteObjectName = "   parent." + getId();

    Object category = formatTypes.get(formatType);
    java.util.List formats = adapter.getFormatByType(category, getLocale());

    if (formats != null) {
      //  build the JavaScript array of formats
      formatDescriptors.clear();
      formatsList.clear();
      sb.append("  var formats = new Array(); \n");
      int i = 0;

      boolean formatListEnabled = true;
      // The default type gets a leading entry named by the default format label, a disabled format
      // list and a null placeholder in formatsList, which keeps formatsList indexes equal to the
      // browser array indexes. For example, the default type with formats A and B gives formats[0]
      // as the label, A as 1 and B as 2, and formatsList becomes [null, A, B].
      if (category == null) {
        String defaultFormat = RB.getStringResource(RB_KEY, "defaultFormat.txt", getLocale());
        sb.append(" formats[").append(i++).append("] = {")
          .append("text:\"").append(defaultFormat).append("\" , ")
          .append("value:\"").append(defaultFormat).append("\"")
          .append("};\n");
        formatListEnabled = false;
        formatsList.add(null);
      }

      Iterator iter = formats.iterator();
      while(iter.hasNext()) {
        FormatDescription fd = (FormatDescription) iter.next();

        sb.append(" formats[").append(i++).append("] = {")
          .append("text:\"").append(fd.getBaseFormatName()).append("\" , ")
          .append("value:\"").append(fd.getBaseFormatName()).append("\"")
          .append("};\n");

        // When two descriptions share a base name, the later one replaces the earlier in the map,
        // while formatsList keeps both entries.
        formatDescriptors.put(fd.getBaseFormatName(), fd);
        formatsList.add(fd.getBaseFormatName());
      }

      sb.append(remoteObjectName).append(".setFormats(formats);\n");
      // Index 0 is the default choice. Every other type sits one place later than its position in
      // formatTypesList; for example, the first type in formatTypesList is choice 1.
      if (category == null) {
        sb.append(remoteObjectName).append(".selectFormatType(\"").append(0).append("\");\n");
      }
      else {
        sb.append(remoteObjectName).append(".selectFormatType(\"").append(formatTypesList.indexOf(formatType) + 1).append("\");\n");
      }
      sb.append(remoteObjectName).append(".setUsingDefaultFormat(").append(!formatListEnabled).append(");\n");

      // The category is compared by identity with the constant, so it counts as user-defined only
      // when the adapter's key object is that exact constant.
      if (category == SASFormatCategory.USER_DEFINED_CATEGORY) {
        sb.append(remoteObjectName).append(".setUsingUserDefinedFormats(").append(true).append(");\n");
      }
      else {
        sb.append(remoteObjectName).append(".setUsingUserDefinedFormats(").append(false).append(");\n");
      }
    }
  }
  return sb.toString();
 }

/**
 * This method writes the required Javascript calls for the specified format.
  */
 private String getRemoteScriptCommandsForFormat(Object format) {
  // Finds the description in formatDescriptors, so it only knows the formats of the type last
  // rendered; a null or unknown format takes the default branch.
  FormatDescription fd = (FormatDescription) formatDescriptors.get(format);
  StringBuffer sb = new StringBuffer();
  String remoteObjectName = "   parent." + getId();

  // The bounds are reset to -1 and 0 first, so a format without a description does not keep the
  // previous format's bounds.
  minWidth = -1;
  maxWidth = 0;
  minDecimalWidth = -1;
  maxDecimalWidth = 0;

  if (fd != null) {
    minWidth = fd.getMinWidth();
    maxWidth = fd.getMaxWidth();
    minDecimalWidth = fd.getMinDecimalWidth();
    maxDecimalWidth = fd.getMaxDecimalWidth();

    // The index is the format's position in formatsList, which matches the browser formats array,
    // including the default type's leading placeholder.
    sb.append(remoteObjectName).append(".selectFormat(\"")
      .append(formatsList.indexOf(format)).append("\");\n");
    sb.append(remoteObjectName).append(".setExampleLabelVisible(")
      .append(true).append(");\n");
    // The example format is the base name followed by the default width, a dot and the default
    // decimal width. For example, base COMMA with defaults 10 and 2 gives COMMA10.2.
    sb.append(remoteObjectName).append(".setExample(\"")
      .append(Strings.escapeForJavaScript(getExample(fd.getBaseFormatName() + fd.getDefaultWidth() + "." + fd.getDefaultDecimalWidth())))
      .append("\");\n");
    sb.append(remoteObjectName).append(".setDescription(\"")
      .append(Strings.escapeForJavaScript(fd.getDescription()))
      .append("\");\n");

    sb.append(remoteObjectName).append(".setWidth(\"")
      .append(fd.getDefaultWidth()).append("\");\n");

    if (fd.isDecimalWidthSupported()) {
      // The decimal width shown is raised to the minimum when the default is lower; for example, a
      // default of 0 with a minimum of 1 shows 1.
      sb.append(remoteObjectName).append(".setDecimalWidth(\"")
        .append(Math.max(fd.getDefaultDecimalWidth(), minDecimalWidth)).append("\");\n");
    }
    else {
      sb.append(remoteObjectName).append(".setDecimalWidth(\"").append(-1).append("\");\n");
    }

    // The width label states the allowed range, formatted with the minimum and the maximum width.
    String widthLabel = RB.getStringResource(RB_KEY, "widthLabel.fmt.txt", getLocale());
    widthLabel = Message.format(widthLabel, new Integer(minWidth), new Integer(maxWidth));

    sb.append(remoteObjectName).append(".setWidthLabel(\"")
      .append(Strings.escapeForJavaScript(widthLabel)).append("\");\n");
    sb.append(remoteObjectName).append(".setDecimalWidthEnabled(")
      .append(fd.isDecimalWidthSupported()).append(");\n");
  }
  else {
    // With no description, the example is hidden, the default description and the plain width
    // label are shown, and both widths are sent as -1.
    sb.append(remoteObjectName).append(".setExampleLabelVisible(").append(false).append(");\n");
    sb.append(remoteObjectName).append(".setExample(\"\");\n");

    sb.append(remoteObjectName).append(".setDescription(\"")
      .append(Strings.escapeForJavaScript(RB.getStringResource(RB_KEY, "defaultFormatDescription.txt", getLocale()))).append("\");\n");

    sb.append(remoteObjectName).append(".setWidthLabel(\"")
      .append(Strings.escapeForJavaScript(RB.getStringResource(RB_KEY, "widthLabel.txt", getLocale()))).append("\");\n");

    sb.append(remoteObjectName).append(".setWidth(\"").append(-1).append("\");\n");
    sb.append(remoteObjectName).append(".setDecimalWidth(\"").append(-1).append("\");\n");
  }

  // Both branches then pass the bounds and their messages to the browser object; in the default
  // branch the bounds are -1 and 0. Each message is formatted from a resource pattern and escaped,
  // because it is written inside a double-quoted literal.
  sb.append(remoteObjectName).append(".minWidth=").append(minWidth).append(";\n");
  sb.append(remoteObjectName).append(".maxWidth=").append(maxWidth).append(";\n");

  String message = Message.format(RB.getStringResource(RB_KEY, "minWidth.fmt.txt", getLocale()), new Integer(minWidth));
  message = Strings.escapeForJavaScript(message);
  sb.append(remoteObjectName).append(".minWidthMessage=\"").append(message).append("\";\n");

  message = Message.format(RB.getStringResource(RB_KEY, "maxWidth.fmt.txt", getLocale()), new Integer(maxWidth));
  message = Strings.escapeForJavaScript(message);
  sb.append(remoteObjectName).append(".maxWidthMessage=\"").append(message).append("\";\n");

  message = Message.format(RB.getStringResource(RB_KEY, "widthRange.fmt.txt", getLocale()),
    new Integer(minWidth), new Integer(maxWidth));
  message = Strings.escapeForJavaScript(message);
  sb.append(remoteObjectName).append(".widthRangeMessage=\"").append(message).append("\";\n");

  sb.append(remoteObjectName).append(".minDecimalWidth=").append(minDecimalWidth).append(";\n");
  sb.append(remoteObjectName).append(".maxDecimalWidth=").append(maxDecimalWidth).append(";\n");

  message = Message.format(RB.getStringResource(RB_KEY, "minDecimalWidth.fmt.txt", getLocale()), new Integer(minDecimalWidth));
  message = Strings.escapeForJavaScript(message);
  sb.append(remoteObjectName).append(".minDecimalWidthMessage=\"").append(message).append("\";\n");

  // This message is used as fetched from the resources, with no number filled in.
  message = RB.getStringResource(RB_KEY, "maxDecimalWidth.txt", getLocale());
  message = Strings.escapeForJavaScript(message);
  sb.append(remoteObjectName).append(".maxDecimalWidthMessage=\"").append(message).append("\";\n");

  message = Message.format(RB.getStringResource(RB_KEY, "decimalWidthRange1.fmt.txt", getLocale()), new Integer(minDecimalWidth));
  message = Strings.escapeForJavaScript(message);
  sb.append(remoteObjectName).append(".decimalWidthRangeMessage=\"").append(message).append("\";\n");

  // Must come after the bounds above are set, because the validation calls are built from the
  // current minWidth, maxWidth and minDecimalWidth fields.
  writeJsValidationFunctions(sb);

  return sb.toString();
}

/**
 * This method creates the components that will exist in this file and
 * configures them appropriately.
 */
 protected void addComponents() {
  // Runs only while the collection is empty, so calling it on a panel that already has components
  // changes nothing. Each component is registered under the key that the template and this class's
  // getComponent lookups use.
  if (getComponents().isEmpty()) {
    createDataItemLabel();
    setComponent("FORMATSELECTOR_DATA_ITEM_LABEL", dataItemLabel);

    createDataItemValueLabel();
    setComponent("FORMATSELECTOR_DATA_ITEM_VALUE_LABEL", dataItemValueLabel);

    createFormatTypeLabel();
    setComponent("FORMATSELECTOR_FORMAT_TYPE_LABEL", formatTypeLabel);

    createFormatTypeChoiceBox();
    setComponent("FORMATSELECTOR_FORMAT_TYPE_CHOICE_BOX", formatTypeChoice);

    createFormatListBox();
    setComponent("FORMATSELECTOR_FORMAT_LIST", formatList);

    createFormatWidthLabel();
    setComponent("FORMATSELECTOR_WIDTH_LABEL", widthLabel);

    createFormatWidthTextEntry();
    setComponent("FORMATSELECTOR_WIDTH_ENTRY", widthEntry);

    createFormatDecimalLabel();
    setComponent("FORMATSELECTOR_DECIMAL_LABEL", decimalLabel);

    createFormatDecimalTextEntry();
    setComponent("FORMATSELECTOR_DECIMAL_ENTRY", decimalEntry);

    createExampleLabel();
    setComponent("FORMATSELECTOR_EXAMPLE_LABEL", exampleLabel);

    createFormatExampleLabel();
    setComponent("FORMATSELECTOR_FORMAT_EXAMPLE_LABEL", formatExample);

    createFormatDescriptionLabel();
    setComponent("FORMATSELECTOR_FORMAT_DESCRIPTION_LABEL", formatDescription);
  }
}

/**
 * This method retrieves the components from the component collection and
 * sets a few additional properties that still need to be set.
 */
 private void setComponentValues() {

  // Does nothing without a format adapter. Otherwise it refreshes the components for this request
  // and rebuilds the type lookups on every write.
  if (formatAdapter != null) {

    if (formatAdapter instanceof com.ralnoro.swing.visuals.dataselectors.format.FormatTypeAdapterInterface) {
      // The data item value label is shown only when the type adapter gives a non-blank label;
      // otherwise the label is removed, so no empty label is written.
      dataItemValueLabel = (Label) getComponent("FORMATSELECTOR_DATA_ITEM_VALUE_LABEL");
      String dataItemLabel = ((FormatTypeAdapterInterface)formatAdapter).getDataItemLabel();
      if (dataItemValueLabel != null && dataItemLabel != null && dataItemLabel.trim().length() > 0) {
        dataItemValueLabel.setText(dataItemLabel);
        dataItemValueLabel.setRequest(getRequest());
        dataItemValueLabel.setResponse(getResponse());
        dataItemValueLabel.setLocale(getLocale());
      }
      else {
        removeComponent("FORMATSELECTOR_DATA_ITEM_VALUE_LABEL"); // removes the label from the container
      }
    }

    // A type adapter limits the types to its own type; any other adapter is asked for all types.
    java.util.Map types = null;
    if (formatAdapter instanceof com.ralnoro.swing.visuals.dataselectors.format.FormatTypeAdapterInterface) {
      types = formatAdapter.getFormatTypes(((FormatTypeAdapterInterface)formatAdapter).getType(), getLocale());
    }
    else {
      types = formatAdapter.getFormatTypes(FormatAdapterInterface.ANY_TYPE, getLocale());
    }

    // Both type lookups are cleared and refilled together with the choice model, which keeps
    // formatTypesList in step with choice positions 1 onward.
    formatTypesList.clear();
    formatTypes.clear();
    formatTypeChoice = (ChoiceBox) getComponent("FORMATSELECTOR_FORMAT_TYPE_CHOICE_BOX");
    if (formatTypeChoice != null) {

      DefaultComboBoxModel choiceModel = new DefaultComboBoxModel();
      // The first choice is always the default format, with a null value. Types with a null key
      // are skipped entirely, so they take no choice and no list position. Each choice shows the
      // map value as its text and uses the key's string as its value.
      choiceModel.addElement(new Item(RB.getStringResource(RB_KEY, "defaultFormat.txt", getLocale()), null));
      if (types != null)  {
        Iterator iter = types.entrySet().iterator();
        while (iter.hasNext()) {
          java.util.Map.Entry entry = (java.util.Map.Entry) iter.next();
          Object key = entry.getKey();
          if (key != null) {
            choiceModel.addElement(new Item(entry.getValue().toString(), key.toString()));
            formatTypesList.add(key.toString());
            formatTypes.put(key.toString(), key);
          }
        }
      }
      formatTypeChoice.setModel(choiceModel);
      // These names, built from parameterPrefix, are the request parameters under which the
      // browser submits each field; for example, the prefix p_ gives p_formatType.
      formatTypeChoice.setName(parameterPrefix+"formatType");
      formatTypeChoice.setRequest(getRequest());
      formatTypeChoice.setResponse(getResponse());
      formatTypeChoice.setLocale(getLocale());
    }


    formatList = (ListBox) getComponent("FORMATSELECTOR_FORMAT_LIST");
    if (formatList != null) {
      formatList.setName(parameterPrefix+"formatSelected");
      formatList.setRequest(getRequest());
      formatList.setResponse(getResponse());
      formatList.setLocale(getLocale());
    }

    widthEntry = (TextEntry) getComponent("FORMATSELECTOR_WIDTH_ENTRY");
    if (widthEntry != null) {
      widthEntry.setName(parameterPrefix+"width");
      widthEntry.setRequest(getRequest());
      widthEntry.setResponse(getResponse());
      widthEntry.setLocale(getLocale());
    }

    decimalEntry = (TextEntry) getComponent("FORMATSELECTOR_DECIMAL_ENTRY");
    if (decimalEntry != null) {
      decimalEntry.setName(parameterPrefix+"decimalWidth");
      decimalEntry.setRequest(getRequest());
      decimalEntry.setResponse(getResponse());
      decimalEntry.setLocale(getLocale());
    }

    widthLabel = (Label) getComponent("FORMATSELECTOR_WIDTH_LABEL");
    if (widthLabel != null) {
      widthLabel.setRequest(getRequest());
      widthLabel.setResponse(getResponse());
      widthLabel.setLocale(getLocale());
    }

    decimalLabel = (Label) getComponent("FORMATSELECTOR_DECIMAL_LABEL");
    if (decimalLabel != null) {
      decimalLabel.setRequest(getRequest());
      decimalLabel.setResponse(getResponse());
      decimalLabel.setLocale(getLocale());
    }

    exampleLabel = (Label) getComponent("FORMATSELECTOR_EXAMPLE_LABEL");
    if (exampleLabel != null) {
      exampleLabel.setRequest(getRequest());
      exampleLabel.setResponse(getResponse());
      exampleLabel.setLocale(getLocale());
    }

    formatExample = (Label) getComponent("FORMATSELECTOR_FORMAT_EXAMPLE_LABEL");
    if (formatExample != null) {
      formatExample.setRequest(getRequest());
      formatExample.setResponse(getResponse());
      formatExample.setLocale(getLocale());
    }

    formatDescription = (Label) getComponent("FORMATSELECTOR_FORMAT_DESCRIPTION_LABEL");
    if (formatDescription != null) {
      formatDescription.setRequest(getRequest());
      formatDescription.setResponse(getResponse());
      formatDescription.setLocale(getLocale());
    }
  }
}

/**
 * Each create method makes one component whose id is the panel id, an underscore and a fixed
 * suffix (panel fs1 gives fs1_dataItemLabel). Its style is looked up by key in the panel's style
 * map, whose default map the constructor set to the shared styles.
 */
protected void createDataItemLabel() {
  dataItemLabel = new Label();
  StringBuffer name = new StringBuffer(getId());
  name.append("_");
  name.append("dataItemLabel");
  dataItemLabel.setId(name.toString());
  dataItemLabel.setStyleInfo((StyleInfo) getStyleMap().get("FORMATSELECTOR_LABEL"));
}


protected void createDataItemValueLabel() {
  dataItemValueLabel = new Label();
  StringBuffer name = new StringBuffer(getId());
  name.append("_");
  name.append("dataItemValueLabel");
  dataItemValueLabel.setId(name.toString());
  dataItemValueLabel.setStyleInfo((StyleInfo) getStyleMap().get("FORMATSELECTOR_LABEL"));
}


protected void createFormatTypeLabel() {
  formatTypeLabel = new Label();
  StringBuffer name = new StringBuffer(getId());
  name.append("_");
  name.append("formatTypeLabel");
  formatTypeLabel.setId(name.toString());
  formatTypeLabel.setStyleInfo((StyleInfo) getStyleMap().get("FORMATSELECTOR_LABEL"));
}

protected void createFormatWidthLabel() {
  widthLabel = new Label();
  StringBuffer name = new StringBuffer(getId());
  name.append("_");
  name.append("widthLabel");
  widthLabel.setId(name.toString());
  widthLabel.setStyleInfo((StyleInfo) getStyleMap().get("FORMATSELECTOR_LABEL"));
}

protected void createFormatDecimalLabel() {
  decimalLabel = new Label();
  StringBuffer name = new StringBuffer(getId());
  name.append("_");
  name.append("decimalLabel");
  decimalLabel.setId(name.toString());
  decimalLabel.setStyleInfo((StyleInfo) getStyleMap().get("FORMATSELECTOR_LABEL"));
}

protected void createFormatTypeChoiceBox() {
  formatTypeChoice = new ChoiceBox();
  StringBuffer name = new StringBuffer(getId());
  name.append("_");
  name.append("formatTypeChoice");
  formatTypeChoice.setId(name.toString());
  formatTypeChoice.setStyleInfo((StyleInfo) getStyleMap().get("FORMATSELECTOR_CHOICE"));
}

/**
 * A single-selection list eight rows high.
 */
protected void createFormatListBox() {
  formatList = new ListBox();
  formatList.setMultipleSelections(false);
  formatList.setSize(8);
  StringBuffer name = new StringBuffer(getId());
  name.append("_");
  name.append("formatList");
  formatList.setId(name.toString());
  formatList.setStyleInfo((StyleInfo) getStyleMap().get("FORMATSELECTOR_LIST"));
}

protected void createFormatWidthTextEntry() {
  widthEntry = new TextEntry();
  widthEntry.setSize(8);
  StringBuffer name = new StringBuffer(getId());
  name.append("_");
  name.append("widthEntry");
  widthEntry.setId(name.toString());
  widthEntry.setStyleInfo((StyleInfo) getStyleMap().get("FORMATSELECTOR_TEXT_ENTRY"));
}

protected void createFormatDecimalTextEntry() {
  decimalEntry = new TextEntry();
  decimalEntry.setSize(8);
  StringBuffer name = new StringBuffer(getId());
  name.append("_");
  name.append("decimalEntry");
  decimalEntry.setId(name.toString());
  decimalEntry.setStyleInfo((StyleInfo) getStyleMap().get("FORMATSELECTOR_TEXT_ENTRY"));
}

protected void createExampleLabel() {
  exampleLabel = new Label();
  StringBuffer name = new StringBuffer(getId());
  name.append("_");
  name.append("exampleLabel");
  exampleLabel.setId(name.toString());
  exampleLabel.setStyleInfo((StyleInfo) getStyleMap().get("FORMATSELECTOR_LABEL"));
}

protected void createFormatExampleLabel() {
  formatExample = new Label();
  StringBuffer name = new StringBuffer(getId());
  name.append("_");
  name.append("formatExample");
  formatExample.setId(name.toString());
  formatExample.setStyleInfo((StyleInfo) getStyleMap().get("FORMATSELECTOR_LABEL"));
}

/**
 * Besides setting the style, it puts the description style's class id into the template dictionary
 * under FORMATSELECTOR_FORMAT_DESCRIPTION_CLASS, creating and setting a dictionary first if the
 * panel has none, so the template can refer to that class.
 */
protected void createFormatDescriptionLabel() {
  formatDescription = new Label();
  StringBuffer name = new StringBuffer(getId());
  name.append("_");
  name.append("formatDescription");
  formatDescription.setId(name.toString());
  StyleInfo descLabelStyleInfo = (StyleInfo) getStyleMap().get("FORMATSELECTOR_DESCRIPTION_LABEL");
  formatDescription.setStyleInfo(descLabelStyleInfo);
  java.util.HashMap dictionary = getTemplateDictionary();
  if (dictionary == null) {
    dictionary = new java.util.HashMap();
    setTemplateDictionary(dictionary);
  }
  dictionary.put("FORMATSELECTOR_FORMAT_DESCRIPTION_CLASS", descLabelStyleInfo.getClassid());
}




/**
* Sets the HTTP action provider for this panel to use for its event listening and
* its HTTP API.
*
* @param ap the HTTP action provider
* @see HttpActionProvider
*/
public void setActionProvider(HttpActionProvider ap) {
  // The prefix is copied at this moment, so the provider must be set before write for the field
  // and parameter names to use it.
  super.setActionProvider(ap);
  parameterPrefix = getActionProvider().getParameterPrefix();
}


/**
* Sets the model for this, the panel.
*
* @param selectorModel the model
*/
public void setSelectorModel(Object selectorModel) {
  // A model that does not implement FormatAdapterInterface leaves formatAdapter as it was.
  super.setSelectorModel(selectorModel);
  if (selectorModel instanceof FormatAdapterInterface)
    formatAdapter = (FormatAdapterInterface) selectorModel;
}



/**
 * Returns a format applied to a sample value of its type: a date for date formats, a text for
 * character formats, else a number.
 */
private String getExample(String format) {
  try {
    SASFormatCategory type = SASFormatDescriptionUtil.getFormatAttributes(format).getType();
    Object sample = type == SASFormatCategory.DATE_CATEGORY ? (Object) new java.util.GregorianCalendar(2024, 0, 31).getTime()
        : type == SASFormatCategory.CHARACTER_CATEGORY ? (Object) RB.getStringResource(RB_KEY, "exampleText.txt", getLocale())
        : (Object) Double.valueOf(1234.5678);
    // The sample is formatted with the full format text, so any width and decimal width in the
    // name apply to the example. An unknown format throws from getFormatAttributes, and its empty
    // example is sent as an empty string.
    return SASFormatDescriptionUtil.format(sample, format);
  }
  catch (SASFormatException sfe) {
    // A format the catalogue does not know has no example.
    return "";
  }
}

/**
 * This method writes the Javascript validation functions that will be used
 * to validate the width and decimal entry.
  */
 private void writeJsValidationFunctions(StringBuffer sb) {
  // Each assignment stores a validation call built for the entry on the browser object, as a
  // single-quoted string; the call text is escaped so its own quotes do not end that string. The
  // leading newline puts each assignment on its own line.
  String name = "\nparent." + getId();

  widthEntry = (TextEntry)getComponent("FORMATSELECTOR_WIDTH_ENTRY");
  if (widthEntry != null) {
    // figure out what Javascript function should be called in order to
    // determine if a valid width has been entered; first, check if
    // the Sting is non-blank.
    RequiredStringValidator requiredStringValidator = new RequiredStringValidator();
    sb.append(name ).append(".checkWidthNonBlank").append(" = '")
     .append(Strings.escapeForJavaScript(requiredStringValidator.createValidationFunctionCall(widthEntry)))
     .append("';");

    // second, check if the String resolves to an integer
    NumericInputValidator numericInputValidator = new NumericInputValidator();
    sb.append(name).append(".checkWidthNumeric").append(" = '")
     .append(Strings.escapeForJavaScript(numericInputValidator.createValidationFunctionCall(widthEntry)))
     .append("';");

    // third, check if the integer is greater than the minimum width
    MinimumValueValidator minimumValueValidator = new MinimumValueValidator(minWidth);
    // The minimum and maximum come from the fields that getRemoteScriptCommandsForFormat set, so
    // they describe the format just rendered; when no format was found they are -1 and 0.
    sb.append(name).append(".checkWidthMin").append(" = '")
     .append(Strings.escapeForJavaScript(minimumValueValidator.createValidationFunctionCall(widthEntry)))
     .append("';");

    // fourth, check if the integer is less than the maximum width
    MaximumValueValidator maximumValueValidator = new MaximumValueValidator(maxWidth);
    sb.append(name).append(".checkWidthMax").append(" = '")
     .append(Strings.escapeForJavaScript(maximumValueValidator.createValidationFunctionCall(widthEntry)))
     .append("';");
  }
  
  // The decimal entry gets non-blank, numeric and minimum checks built the same way, with the
  // minimum taken from minDecimalWidth.
  decimalEntry = (TextEntry)getComponent("FORMATSELECTOR_DECIMAL_ENTRY");
  if (decimalEntry != null) {

    // figure out what Javascript function should be called in order to
    // determine if a valid decimal width has been entered; first, check if
    // the Sting is non-blank.
    RequiredStringValidator requiredStringValidator = new RequiredStringValidator();
    sb.append(name ).append(".checkDecimalWidthNonBlank").append(" = '")
     .append(Strings.escapeForJavaScript(requiredStringValidator.createValidationFunctionCall(decimalEntry)))
     .append("';");

    // second, check if the String resolves to an integer
    NumericInputValidator numericInputValidator = new NumericInputValidator();
    sb.append(name ).append(".checkDecimalWidthNumeric").append(" = '")
     .append(Strings.escapeForJavaScript(numericInputValidator.createValidationFunctionCall(decimalEntry)))
     .append("';");

    // third, check if the integer is greater than the minimum decimal width
    MinimumValueValidator minimumValueValidator = new MinimumValueValidator(minDecimalWidth);
    sb.append(name).append(".checkDecimalWidthMin").append(" = '")
     .append(Strings.escapeForJavaScript(minimumValueValidator.createValidationFunctionCall(decimalEntry)))
     .append("';");
  }
}

}
