/* AJAX requests of the components: the answer is an AJAXPacket whose parts replace the markup of their containers. */
var sas = window.sas || {};
sas.ajax = {
  busy: false,
  protect: false,

  /* From now on, ignore a request made while another is being answered. */
  protectFastClicks: function () {
    sas.ajax.protect = true;
  },

  /* GETs url and puts each part's content into the element of its containerId (else the packet's).
     done(packet) is called after, with null for an empty or failed answer. */
  doAction: function (url, done) {
    var a = sas.ajax, xhr = new XMLHttpRequest();
    if (a.protect && a.busy) return;
    a.busy = true;
    xhr.open('GET', url);
    xhr.onloadend = function () {
      var packet = null;
      a.busy = false;
      if (xhr.status == 200 && xhr.responseText) {
        packet = JSON.parse(xhr.responseText);
        var parts = packet.parts || [], attributes = packet.attributes || {};
        for (var i = 0; i < parts.length; i++) {
          var el = document.getElementById(parts[i].containerId || attributes.containerId);
          if (el) el.innerHTML = parts[i].content;
        }
      }
      if (done) done(packet);
    };
    xhr.send();
  }
};
