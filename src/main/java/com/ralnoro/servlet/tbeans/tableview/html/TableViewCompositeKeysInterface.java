package com.ralnoro.servlet.tbeans.tableview.html;

/**
 * Marks a table view composite's component keys, the TABLEVIEW_ placeholders of its template.
 */
public interface TableViewCompositeKeysInterface {
}
