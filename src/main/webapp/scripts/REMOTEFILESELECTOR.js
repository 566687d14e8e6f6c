/* The remote file selector's "Show Description" check box: shows or hides the description column. cellIds are the
   ids of the spans in its cells; the header cell is the one at the same index in the table's first row. */
function sas_RemoteFileSelector_updateDescriptionDisplayStatus(checked, cellIds) {
  for (var i = 0; i < cellIds.length; i++) {
    var span = document.getElementById(cellIds[i]), cell = span && span.closest('td,th');
    if (!cell) continue;
    cell.style.display = cell.closest('table').rows[0].cells[cell.cellIndex].style.display = checked ? '' : 'none';
  }
}
