/* Popup menus: a hidden div per menu, shown at the pointer when an attached element gets its event. */
var sas_PopupMenu_attached = [];
var sas_PopupMenu_current = null;
/* The name of the table column the menu was last opened on (its header cell has the id {table}_c{n}), else null. */
var sas_PopupMenu_dataItem = null;

/* Opens menuId when the element (or anything in it) gets eventAttr: "oncontextmenu", or "onrightclick" for charts. */
function sas_PopupMenu_attach(elementId, eventAttr, menuId) {
  sas_PopupMenu_attached.push([elementId, menuId]);
}

/* Hides a menu and its submenus. */
function sas_PopupMenu_close(menuId) {
  var menu = document.getElementById(menuId);
  if (!menu) return;
  menu.style.display = 'none';
  var subs = menu.getElementsByClassName('popupMenu');
  for (var i = 0; i < subs.length; i++) subs[i].style.display = 'none';
  if (sas_PopupMenu_current == menuId) sas_PopupMenu_current = null;
}

/* Shows submenuId beside the item and hides the other submenus of menuId. */
function sas_PopupMenu_openSubmenu(menuId, submenuId, item) {
  var subs = document.getElementById(menuId).children;
  for (var i = 0; i < subs.length; i++) {
    if (subs[i].className == 'popupMenu') subs[i].style.display = 'none';
  }
  var sub = document.getElementById(submenuId);
  sub.style.position = 'absolute';
  sub.style.left = (item.offsetLeft + item.offsetWidth) + 'px';
  sub.style.top = item.offsetTop + 'px';
  sub.style.display = 'block';
}

document.addEventListener('contextmenu', function (e) {
  for (var n = e.target; n && n.nodeType == 1; n = n.parentNode) {
    for (var i = 0; i < sas_PopupMenu_attached.length; i++) {
      var a = sas_PopupMenu_attached[i], menu = document.getElementById(a[1]);
      if (n.id != a[0] || !menu) continue;
      e.preventDefault();
      if (sas_PopupMenu_current) sas_PopupMenu_close(sas_PopupMenu_current);
      var cell = e.target.closest('td,th'), head = cell && cell.closest('table').rows[0].cells[cell.cellIndex];
      sas_PopupMenu_dataItem = head && /_c\d+$/.test(head.id) ? head.textContent : null;
      menu.style.position = 'absolute';
      menu.style.left = e.pageX + 'px';
      menu.style.top = e.pageY + 'px';
      menu.style.display = 'block';
      sas_PopupMenu_current = a[1];
      return;
    }
  }
});

document.addEventListener('click', function (e) {
  var menu = sas_PopupMenu_current && document.getElementById(sas_PopupMenu_current);
  if (menu && !menu.contains(e.target)) sas_PopupMenu_close(sas_PopupMenu_current);
});
