/* Drag and drop between the zone elements of the sas_DnDConfig blocks that DnDFeature writes. The listeners sit
   on the document, so elements that an AJAX refresh replaces keep working. */
var sas_DnD_configs = {};
var sas_DnD_source = null;
var sas_DnD_arrow = null;

/* Forgets what an earlier build for the configuration id set up. */
function sas_DnD_cleanup(id) {
  delete sas_DnD_configs[id];
  sas_DnD_showArrow(null);
}

/* Takes up the configuration in sas_DnDConfig. */
function sas_DnD_build() {
  sas_DnD_configs[sas_DnDConfig.id] = sas_DnDConfig;
}

/* Calls f(config, zone name, element) for each zone element of every configuration until f answers; returns the answer. */
function sas_DnD_each(f) {
  for (var id in sas_DnD_configs) {
    var c = sas_DnD_configs[id];
    for (var z = 0; z < c.zoneInfo.length; z++) {
      var elements = c.zoneInfo[z].elements;
      for (var i = 0; i < elements.length; i++) {
        var r = f(c, c.zoneInfo[z].name, elements[i]);
        if (r) return r;
      }
    }
  }
  return null;
}

/* Returns {config, zone, element, node} of the zone element that holds node, or null. */
function sas_DnD_find(node) {
  for (var found = null; !found && node && node.nodeType == 1; node = node.parentNode) {
    found = sas_DnD_each(function (c, zone, element) {
      return element.domId == node.id && {config: c, zone: zone, element: element, node: node};
    });
  }
  return found;
}

/* Returns whether the target takes the source: the configuration's acceptsFunction says so when it is set, else the
   types that the target's drop zone (or configuration) accepts hold the type of the source's drag zone (or configuration). */
function sas_DnD_accepts(s, t) {
  var c = t.config, drop = c.dropEnabled && c.dropZoneInfo[t.zone];
  if (!drop || s.node == t.node) return false;
  if (c.acceptsFunction) return window[c.acceptsFunction](s, t);
  var types = drop.acceptedTypes || c.acceptedTypes;
  return !types || types.indexOf(s.config.dragZoneInfo[s.zone].type || s.config.type) >= 0;
}

/* Shows the hidden elements with their highlight text and image while a drag is on, else hides them. */
function sas_DnD_showHidden(on) {
  sas_DnD_each(function (c, zone, e) {
    var n = e.elementType == 'HIDDEN' && document.getElementById(e.domId);
    if (!n) return;
    var img = e.highlightImageURI || e.highlightImage && sas_DnD_imageLocation + e.highlightImage;
    n.textContent = e.highlightText || '';
    if (img) n.insertBefore(document.createElement('img'), n.firstChild).src = img;
    n.hidden = !on;
  });
}

/* Whether a drop at the event's point goes before the target (left or upper half). */
function sas_DnD_isBefore(t, e) {
  var r = t.node.getBoundingClientRect();
  return t.element.orientation.indexOf('VERTICAL') == 0 ? e.clientY < r.top + r.height / 2 : e.clientX < r.left + r.width / 2;
}

/* Shows the insert arrow before or after the target, or hides it when t is null or replaced by a drop. */
function sas_DnD_showArrow(t, before) {
  var a = sas_DnD_arrow;
  if (!t || t.element.orientation == 'REPLACE') {
    if (a) a.style.display = 'none';
    return;
  }
  if (!a) {
    a = sas_DnD_arrow = document.body.appendChild(document.createElement('img'));
    a.style.position = 'absolute';
    a.style.pointerEvents = 'none';
  }
  var r = t.node.getBoundingClientRect(), vertical = t.element.orientation.indexOf('VERTICAL') == 0;
  a.src = sas_DnD_imageLocation + (vertical ? sas_DnD_rightArrowImageName : sas_DnD_downArrowImageName);
  a.style.left = (window.scrollX + (vertical ? r.left - 9 : (before ? r.left : r.right) - 4)) + 'px';
  a.style.top = (window.scrollY + (vertical ? (before ? r.top : r.bottom) - 4 : r.top - 9)) + 'px';
  a.style.display = 'block';
}

document.addEventListener('mouseover', function (e) {
  var s = sas_DnD_find(e.target);
  if (s && s.config.dragEnabled && s.element.elementType != 'HIDDEN' && s.config.dragZoneInfo[s.zone]) s.node.draggable = true;
});

document.addEventListener('dragstart', function (e) {
  var s = sas_DnD_source = sas_DnD_find(e.target);
  if (!s) return;
  e.dataTransfer.setData('text/plain', s.element.label || s.element.id);
  if (s.config.startDrag) window[s.config.startDrag](s, e);
  sas_DnD_showHidden(true);
});

document.addEventListener('dragover', function (e) {
  var t = sas_DnD_source && sas_DnD_find(e.target);
  if (t && sas_DnD_accepts(sas_DnD_source, t)) {
    e.preventDefault();
    sas_DnD_showArrow(t, sas_DnD_isBefore(t, e));
  } else {
    sas_DnD_showArrow(null);
  }
});

document.addEventListener('drop', function (e) {
  var s = sas_DnD_source, t = s && sas_DnD_find(e.target);
  if (!t || !sas_DnD_accepts(s, t)) return;
  e.preventDefault();
  sas_DnD_showArrow(null);
  window[t.config.dropHandler](s, t, sas_DnD_isBefore(t, e));
});

document.addEventListener('dragend', function (e) {
  var s = sas_DnD_source;
  sas_DnD_source = null;
  sas_DnD_showArrow(null);
  sas_DnD_showHidden(false);
  if (s && s.config.endDrag) window[s.config.endDrag](s, e);
});

/* The URL of a drop on t: the configuration's actionURL, else the AJAX controller, calling the class cls for the id. */
function sas_DnD_url(t, cls) {
  return (t.config.actionURL || sas_DnD_ContextURL + 'AJAXController') + '?CLASS_PARAMETER=' + cls + '&id=' + encodeURIComponent(t.config.id);
}

/* The table's drop handler: TableDnDAction moves the dragged column (or adds the dragged data items) before or after
   the target column and answers with the table. */
function sas_DnD_Table_handleDrop(s, t, before) {
  sas.ajax.doAction(sas_DnD_url(t, 'com.ralnoro.servlet.tbeans.tableview.html.features.TableDnDAction')
      + (s.config == t.config ? '&sourceId=' : '&sourceDII=') + encodeURIComponent(s.element.id)
      + '&targetId=' + encodeURIComponent(t.element.id) + '&isBefore=' + before);
}

/* The OLAP table's drop handler: OLAPDnDAction moves the dragged level header before or after the target header (off its
   axis on the REMOVE target) and answers with the table, whose new drag and drop configuration is then taken up. */
function sas_DnD_OLAPTable_handleDrop(s, t, before) {
  sas.ajax.doAction(sas_DnD_url(t, 'com.ralnoro.servlet.tbeans.olaptableview.html.features.OLAPDnDAction&METHOD_PARAMETER=servletInvocationMethod')
      + '&sourceHeader=' + encodeURIComponent(s.element.id) + '&sourceAxis=' + s.element.axis + '&header=' + encodeURIComponent(t.element.id)
      + '&axis=' + (t.element.axis || s.element.axis) + '&isBefore=' + before, function (packet) {
    var scripts = packet ? document.getElementById(packet.attributes.containerId).getElementsByTagName('script') : [];
    for (var i = 0; i < scripts.length; i++) {
      if (!scripts[i].src) window.eval(scripts[i].text);
    }
  });
}
