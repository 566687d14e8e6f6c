package com.ralnoro.servlet.tbeans.tableview.html;

/**
 * Marks a table view composite's style map keys, such as TABLEVIEW_CONTAINER_STYLE.
 */
public interface TableViewCompositeStyleKeysInterface {
}
