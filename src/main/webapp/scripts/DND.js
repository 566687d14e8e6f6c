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

/* Returns {config, zone, element, node} of the zone element that holds node, or null. */
function sas_DnD_find(node) {
  for (; node && node.nodeType == 1; node = node.parentNode) {
    for (var id in sas_DnD_configs) {
      var c = sas_DnD_configs[id];
      for (var z = 0; z < c.zoneInfo.length; z++) {
        var elements = c.zoneInfo[z].elements;
        for (var i = 0; i < elements.length; i++) {
          if (elements[i].domId == node.id) return {config: c, zone: c.zoneInfo[z].name, element: elements[i], node: node};
        }
      }
    }
  }
  return null;
}

/* Returns whether the target takes the source: its drop zone accepts the type of the source's drag zone. */
function sas_DnD_accepts(s, t) {
  var drop = t.config.dropEnabled && t.config.dropZoneInfo[t.zone];
  return !!drop && s.node != t.node && (!drop.acceptedTypes || drop.acceptedTypes.indexOf(s.config.dragZoneInfo[s.zone].type) >= 0);
}

/* Whether a drop at the event's point goes before the target (left or upper half). */
function sas_DnD_isBefore(t, e) {
  var r = t.node.getBoundingClientRect();
  return t.element.orientation.indexOf('VERTICAL') == 0 ? e.clientY < r.top + r.height / 2 : e.clientX < r.left + r.width / 2;
}

/* Shows the insert arrow before or after the target, or hides it when t is null. */
function sas_DnD_showArrow(t, before) {
  var a = sas_DnD_arrow;
  if (!t) {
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
  sas_DnD_source = sas_DnD_find(e.target);
  if (sas_DnD_source) e.dataTransfer.setData('text/plain', sas_DnD_source.element.label || sas_DnD_source.element.id);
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

document.addEventListener('dragend', function () {
  sas_DnD_source = null;
  sas_DnD_showArrow(null);
});

/* The table's drop handler: TableDnDAction moves the dragged column (or adds the dragged data items) before or after
   the target column and answers with the table. */
function sas_DnD_Table_handleDrop(s, t, before) {
  sas.ajax.doAction(sas_DnD_ContextURL + 'AJAXController?CLASS_PARAMETER=com.ralnoro.servlet.tbeans.tableview.html.features.TableDnDAction'
      + '&id=' + encodeURIComponent(t.config.id) + (s.config == t.config ? '&sourceId=' : '&sourceDII=') + encodeURIComponent(s.element.id)
      + '&targetId=' + encodeURIComponent(t.element.id) + '&isBefore=' + before);
}
