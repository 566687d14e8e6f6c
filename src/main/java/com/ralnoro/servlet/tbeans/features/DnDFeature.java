/*
 * Writes a script block that sets up client-side drag and drop for one component id. A subclass
 * calls createZones to build three parallel lists, drag zones, drop zones and zone infos, one
 * entry per name. It then tunes them with setTypes, addAcceptedTypes or addHidden. write turns
 * that state into a JavaScript object literal through buildDnDConfig, calls the configure function
 * and then empties each zone info's elements. createZones has to run before any lookup by name:
 * until then the lookups return null, and setTypes or addAcceptedTypes would throw a
 * NullPointerException.
 */
package com.ralnoro.servlet.tbeans.features;

import com.ralnoro.servlet.tbeans.features.dnd.DragZone;
import com.ralnoro.servlet.tbeans.features.dnd.DropZone;
import com.ralnoro.servlet.tbeans.features.dnd.Zone;
import com.ralnoro.servlet.tbeans.features.dnd.ZoneElement;
import com.ralnoro.servlet.tbeans.features.dnd.ZoneInfo;
import com.ralnoro.servlet.util.ComponentPropertyManager;
import com.ralnoro.servlet.util.JavaScriptIncludeHandler;

import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes the JavaScript configuration for drag and drop support.
 */

public class DnDFeature {

  /**
   * The three insert modes are read only by calculateOrientation.
   */
  public final static int INSERT_AND_REPLACE_MODE = 0;

  public final static int INSERT_MODE = 1;

  public final static int REPLACE_MODE = 2;

  private String id = null;

  private boolean dragEnabled = true;

  private boolean dropEnabled = true;

  private String actionURL = null;

  private String dropHandler = null;

  private String type = null;

  private String[] acceptedTypes = null;

  private String acceptsFunction = null;

  private String startDragFunction = null;

  private String endDragFunction = null;

  /**
   * With the default INSERT_MODE, calculateOrientation returns the bare orientation with no
   * REPLACE suffix.
   */
  private int insertMode = INSERT_MODE;

  private ComponentPropertyManager cpm = null;

  /**
   * Name of the global JavaScript function that write calls with no arguments once the config
   * variable has been written.
   */
  private String configureDnDFunction = "sas_DnD_build";

  static {
    // Registers the "DND" alias once, when the class loads, so the writeIncludes call in write can
    // resolve it.
    JavaScriptIncludeHandler.addAlias(DnDFeature.class,"DND");
  }

  public void write(HttpServletRequest request, Writer out, String id)
      throws IOException {

    // Stores the id so that the "id" property in buildDnDConfig and the cleanup call below name
    // the same component.
    setId(id);
    JavaScriptIncludeHandler.writeIncludes(out, "DND", request);
    out.write(JavaScriptIncludeHandler.getStartScript());
    out.write(buildDnDConfig());
    // The cleanup call is written before the configure call, so the page runs them in that order.
    out.write("sas_DnD_cleanup(\"" + id + "\");\n");
    out.write(getConfigureDnDFunction() + "();\n");
    String _contextPath = request.getContextPath();
    // A slash is appended to the context path, so "/app" becomes "/app/".
    out.write("var sas_DnD_ContextURL = \"" + _contextPath + "/\";\n");
    String imageLoc = ComponentPropertyManager.getInstance(request).
        getImageLocation();
    out.write("var sas_DnD_imageLocation = \"" + imageLoc + "/\";\n");

    // The image names are looked up by key from the per-request manager, not from the cpm field.
    ComponentPropertyManager cpm = ComponentPropertyManager.getInstance(
        request);
    out.write("var sas_DnD_downArrowImageName = \"" +
              cpm.getImageName("Arrow_Down_Dnd") + "\";\n");
    out.write("var sas_DnD_rightArrowImageName = \"" +
              cpm.getImageName("Arrow_Right_Dnd") + "\";\n");

    out.write(JavaScriptIncludeHandler.getEndScript(null));
    // Empties each zone info's elements after writing, so elements added for this render do not
    // carry over into the next write; the zones and their types stay.
    clearZones();
  }

  /**
   * Points to the helper only while buildDnDConfig runs, so an addExtraParameters override can
   * reach it; it is null at all other times.
   */
  protected JavaScriptHelper js = null;

  public String buildDnDConfig() {
    // Builds "var sas_DnDConfig = {...};" with the scalar properties in a fixed order, followed by
    // the drag, drop and zone sections.
    StringBuffer str = new StringBuffer("var sas_DnDConfig = {");
    JavaScriptHelper js = new JavaScriptHelper(str);
    this.js = js;
    js.addBooleanProperty("dragEnabled", isDragEnabled());
    js.addBooleanProperty("dropEnabled", isDropEnabled());
    js.addStringProperty("id", getId());
    js.addStringProperty("dropHandler", getDropHandler());
    js.addStringProperty("actionURL", getActionURL());
    js.addStringProperty("type", getType());
    js.addArrayProperty("acceptedTypes", getAcceptedTypes());
    js.addStringProperty("acceptsFunction", getAcceptsFunction());
    js.addStringProperty("startDrag", getStartDragFunction());
    js.addStringProperty("endDrag", getEndDragFunction());
    writeDragInfo(js);
    writeDropInfo(js);
    writeZoneInfo(js);
    // Subclasses can append raw text here before the closing brace; the default appends nothing.
    addExtraParameters(str);
    str.append("};\n");
    this.js = null;
    return str.toString();
  }

  protected void addExtraParameters(StringBuffer str) {

  }

  private String getId() {
    return id;
  }

  private void setId(String id) {
    this.id = id;
  }

  public boolean isDragEnabled() {
    return dragEnabled;
  }

  public void setDragEnabled(boolean dragEnabled) {
    this.dragEnabled = dragEnabled;
  }

  public boolean isDropEnabled() {
    return dropEnabled;
  }

  public void setDropEnabled(boolean dropEnabled) {
    this.dropEnabled = dropEnabled;
  }

  public String getActionURL() {
    return actionURL;
  }

  public void setActionURL(String actionURL) {
    this.actionURL = actionURL;
  }

  public String getDropHandler() {
    return dropHandler;
  }

  public void setDropHandler(String dropHandler) {
    this.dropHandler = dropHandler;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String[] getAcceptedTypes() {
    return acceptedTypes;
  }

  public void setAcceptedTypes(String[] acceptedTypes) {
    this.acceptedTypes = acceptedTypes;
  }

  public String getAcceptsFunction() {
    return acceptsFunction;
  }

  public void setAcceptsFunction(String acceptsFunction) {
    this.acceptsFunction = acceptsFunction;
  }

  public String getEndDragFunction() {
    return endDragFunction;
  }

  public void setEndDragFunction(String endDragFunction) {
    this.endDragFunction = endDragFunction;
  }

  public String getStartDragFunction() {
    return startDragFunction;
  }

  public void setStartDragFunction(String startDragFunction) {
    this.startDragFunction = startDragFunction;
  }

  public String getConfigureDnDFunction() {
    return configureDnDFunction;
  }

  public void setConfigureDnDFunction(String configureDnDFunction) {
    this.configureDnDFunction = configureDnDFunction;
  }

  public int getInsertMode() {
    return insertMode;
  }

  public void setInsertMode(int insertMode) {
    this.insertMode = insertMode;
  }

  /**
   * REPLACE_MODE always gives "REPLACE"; INSERT_AND_REPLACE_MODE with horizontal true gives
   * "HORIZONTALREPLACE"; INSERT_MODE, or any other value, with horizontal false gives "VERTICAL".
   */
  protected String calculateOrientation(boolean horizontal) {
    if (getInsertMode() == DnDFeature.REPLACE_MODE) {
      return "REPLACE";
    }
    String orientation = horizontal ? "HORIZONTAL" : "VERTICAL";
    if (getInsertMode() == DnDFeature.INSERT_AND_REPLACE_MODE) {
      return orientation + "REPLACE";
    }
    return orientation;
  }

  /**
   * Each drag zone writes itself into the "dragZoneInfo" object in list order.
   */
  private void writeDragInfo(JavaScriptHelper js) {
    js.startNewObject("dragZoneInfo");
    for (int i = 0; i < dragZones.size(); i++) {
      DragZone zone = (DragZone) dragZones.get(i);
      zone.write(js);
    }
    js.closeObject();
  }

  private void writeDropInfo(JavaScriptHelper js) {
    js.startNewObject("dropZoneInfo");
    for (int i = 0; i < dropZones.size(); i++) {
      DropZone zone = (DropZone) dropZones.get(i);
      zone.write(js);
    }
    js.closeObject();
  }

  /**
   * Zone infos are written as an array rather than an object.
   */
  private void writeZoneInfo(JavaScriptHelper js) {
    js.startNewArray("zoneInfo");
    List zones = getZoneInfos();
    for (int i = 0; i < zones.size(); i++) {
      ZoneInfo zoneInfo = (ZoneInfo) zones.get(i);
      zoneInfo.write(js);
    }
    js.closeArray();
  }

  /**
   * Linear search that returns the first zone whose name equals zoneName, or null if none does.
   */
  private Zone findZone(List zones, String zoneName) {
    for (int i = 0; i < zones.size(); i++) {
      Zone zone = (Zone) zones.get(i);
      if (zone.getName().equals(zoneName)) {
        return zone;
      }
    }
    return null;
  }

  private ZoneInfo findZoneInfo(List zoneInfos, String zoneName) {
    for (int i = 0; i < zoneInfos.size(); i++) {
      ZoneInfo zoneInfo = (ZoneInfo) zoneInfos.get(i);
      if (zoneInfo.getName().equals(zoneName)) {
        return zoneInfo;
      }
    }
    return null;
  }

  /**
   * The setters replace these lists wholesale and the getters return the live lists, so a caller's
   * changes show up in the next write.
   */
  List dragZones = new ArrayList();

  List dropZones = new ArrayList();

  List zoneInfos = new ArrayList();

  public DnDFeature() {
  }

  public List getDragZones() {
    return this.dragZones;
  }

  public void setDragZones(List dragZones) {
    this.dragZones = dragZones;
  }

  public List getDropZones() {
    return this.dropZones;
  }

  public void setDropZones(List dropZones) {
    this.dropZones = dropZones;
  }

  public List getZoneInfos() {
    return this.zoneInfos;
  }

  public void setZoneInfos(List zoneInfos) {
    this.zoneInfos = zoneInfos;
  }

  public DragZone getDragZone(String name) {
    return (DragZone) findZone(dragZones, name);
  }

  public DropZone getDropZone(String name) {
    return (DropZone) findZone(dropZones, name);
  }

  public ZoneInfo getZoneInfo(String name) {
    return findZoneInfo(zoneInfos, name);
  }

  /**
   * Each name produces one drag zone, one drop zone and one zone info, all kept in the same order.
   */
  protected void createZones(String[] zones) {
    setDragZones(createZoneList(zones, true));
    setDropZones(createZoneList(zones, false));
    setZoneInfos(createZoneInfoList(zones));
  }

  /**
   * dragzones chooses the element type: true builds DragZone entries, false builds DropZone
   * entries.
   */
  protected List createZoneList(String[] names, boolean dragzones) {
    ArrayList list = new ArrayList(names.length);
    for (int i = 0; i < names.length; i++) {
      String name = names[i];
      if (dragzones) {
        list.add(new DragZone(name));
      }
      else {
        list.add(new DropZone(name));
      }
    }
    return list;
  }

  protected List createZoneInfoList(String[] names) {
    ArrayList list = new ArrayList(names.length);
    for (int i = 0; i < names.length; i++) {
      String name = names[i];
      list.add(new ZoneInfo(name));
    }
    return list;
  }

  protected void clearZones() {
    for (int i = 0; i < zoneInfos.size(); i++) {
      ZoneInfo zone = (ZoneInfo) zoneInfos.get(i);
      zone.getElements().clear();
    }
  }

  /**
   * Shortcut that lets each named drop zone accept only the type its drag zone carries.
   */
  public void setTypes(String[] zones, String type) {
    setTypes(zones, type, new String[] {type});
  }

  /**
   * Each name must exist as both a drag zone and a drop zone. A null type clears the accepted
   * types. Otherwise each drop zone gets its own copy of acceptedTypes, which must then be
   * non-null.
   */
  public void setTypes(String[] zones, String type, String[] acceptedTypes) {
    for (int i = 0; i < zones.length; i++) {
      String zone = zones[i];
      DragZone dragZone = getDragZone(zone);
      DropZone dropZone = getDropZone(zone);
      dragZone.setType(type);
      dropZone.setAcceptedTypes(type == null ? null :
                                acceptedTypes.clone());
    }
  }

  /**
   * Grows each drop zone's array by one, so ["A"] with type "B" becomes ["A","B"]. Each zone must
   * already have non-null accepted types, for example from setTypes with a non-null type.
   */
  public void addAcceptedTypes(String[] zones, String type) {
    for (int i = 0; i < zones.length; i++) {
      String zone = zones[i];
      DropZone dropZone = getDropZone(zone);
      String[] acceptedTypes = dropZone.getAcceptedTypes();
      String[] newlist = new String[acceptedTypes.length + 1];
      System.arraycopy(acceptedTypes, 0, newlist, 0, acceptedTypes.length);
      newlist[acceptedTypes.length] = type;
      dropZone.setAcceptedTypes(newlist);
    }

  }

  /**
   * Adds a hidden element in REPLACE mode. An image ending in ".gif" is passed on as a name; any
   * other image is turned into a URI through the manager, and is skipped when no manager is set. A
   * null image adds no image property.
   */
  protected ZoneElement addHidden(ZoneInfo zone, String domid, String id,
                                  String label, String image) {
    ZoneElement element = new ZoneElement(domid, id, "REPLACE");
    zone.addElement(element);
    element.setElementType("HIDDEN");
    element.addProperty("highlightText", label);
    if (image != null) {
      if (image.endsWith(".gif")) {
        element.addProperty("highlightImage", image);
      }
      else {
        if (getCPM() != null) {
          element.addProperty("highlightImageURI", getCPM().getImageURI(image));
        }
      }
    }
    return element;
  }

  /**
   * Set only through setCPM; addHidden is its only reader here.
   */
  protected ComponentPropertyManager getCPM() {
    return cpm;
  }

  protected void setCPM(ComponentPropertyManager cpm) {
    this.cpm = cpm;

  }
}
