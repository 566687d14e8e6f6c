/* The prompt value list editor in the browser: the values are the rows of the table in tableContainerId; a click
   selects a row. Removing and moving rows stays in the browser (uncommitted) until the next add sends it along. */
function sas_PromptValueListEditor(id, editorId, tableContainerId) {
  var self = this;
  this.id = id;
  this.editorId = editorId;
  this.tableContainerId = tableContainerId;
  this.uncommitted = false;
  this.selected = null;
  this.number();
  document.getElementById(tableContainerId).addEventListener('click', function (e) {
    var row = e.target.closest('tr');
    if (!row || self.rows().indexOf(row) < 0) return;
    if (self.selected) self.selected.className = '';
    self.selected = row;
    row.className = 'selected';
  });
}

(function (p) {
  /* The rows that hold values (not the row that says there are none, a single cell with colspan). */
  p.rows = function () {
    var table = document.getElementById(this.tableContainerId).getElementsByTagName('table')[0], rows = [];
    for (var i = 0; table && i < table.rows.length; i++) {
      if (!table.rows[i].cells[0].hasAttribute('colspan')) rows.push(table.rows[i]);
    }
    return rows;
  };

  /* Notes each row's position in the model. */
  p.number = function () {
    var rows = this.rows();
    for (var i = 0; i < rows.length; i++) rows[i].sasModelIndex = i;
  };

  p.setApplyEnabled = function (enabled) {
    var button = document.getElementById(this.id + '_applyButton');
    if (button) button.disabled = !enabled;
  };

  p.changed = function () {
    this.uncommitted = true;
    this.setApplyEnabled(true);
  };

  /* Adds the text of the editor through url (the AJAX controller); uncommitted changes go along as ilmRows. */
  p.add = function (url) {
    var self = this;
    url += '&ilmRowValue=' + encodeURIComponent(document.getElementById(this.editorId).value);
    if (this.uncommitted) {
      var rows = this.rows(), indices = [];
      for (var i = 0; i < rows.length; i++) indices.push(rows[i].sasModelIndex);
      url += '&ilmRows=' + indices.join(',');
    }
    sas.ajax.doAction(url, function (packet) {
      if (!packet) return; // the value was rejected: nothing changed
      self.selected = null;
      self.uncommitted = false;
      self.number();
      self.setApplyEnabled(true);
    });
  };

  p.remove = function () {
    if (!this.selected) return;
    this.selected.parentNode.removeChild(this.selected);
    this.selected = null;
    this.changed();
  };

  p.moveUp = function () {
    var row = this.selected, before = row && row.previousElementSibling;
    if (!before) return;
    row.parentNode.insertBefore(row, before);
    this.changed();
  };

  p.moveDown = function () {
    var row = this.selected, after = row && row.nextElementSibling;
    if (!after) return;
    row.parentNode.insertBefore(after, row);
    this.changed();
  };

  /* Hands the list, as the texts of the rows in order, to the page in this.values. */
  p.apply = function () {
    var rows = this.rows();
    this.values = [];
    for (var i = 0; i < rows.length; i++) this.values.push(rows[i].textContent);
    this.setApplyEnabled(false);
  };
})(sas_PromptValueListEditor.prototype);
