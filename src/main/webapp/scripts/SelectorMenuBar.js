/* Opens the window of a selector action (menu bars and popup menus). */
/* Opens url in the window windowName of that size (modal and dropperId are not used).
   A URL without dataItem gets the column that a popup menu was opened on. */
function SelectorMenuBar_openExternalSelector(url, width, height, windowName, modal, dropperId) {
  if (window.sas_PopupMenu_dataItem != null && !/[?&]dataItem=/.test(url)) {
    url += (url.indexOf('?') < 0 ? '?' : '&') + 'dataItem=' + encodeURIComponent(sas_PopupMenu_dataItem);
  }
  var w = window.open(url, windowName, 'width=' + width + ',height=' + height + ',resizable=yes,scrollbars=yes');
  if (w) w.focus();
}
