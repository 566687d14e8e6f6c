/* Opens the window of a selector action (menu bars and popup menus). */
var sas_SelectorMenuBar_modal = null;

/* Opens url in the window windowName of that size; modal "true" keeps it in front of this page.
   A URL without dataItem gets the column that a popup menu was opened on. dropperId is not written by any page. */
function SelectorMenuBar_openExternalSelector(url, width, height, windowName, modal, dropperId) {
  if (window.sas_PopupMenu_dataItem != null && !/[?&]dataItem=/.test(url)) {
    url += (url.indexOf('?') < 0 ? '?' : '&') + 'dataItem=' + encodeURIComponent(sas_PopupMenu_dataItem);
  }
  var w = window.open(url, windowName, 'width=' + width + ',height=' + height + ',resizable=yes,scrollbars=yes');
  if (!w) return;
  w.focus();
  if (modal == 'true') {
    if (!sas_SelectorMenuBar_modal) {
      window.addEventListener('focus', function () {
        if (!sas_SelectorMenuBar_modal.closed) sas_SelectorMenuBar_modal.focus();
      });
    }
    sas_SelectorMenuBar_modal = w;
  }
}
