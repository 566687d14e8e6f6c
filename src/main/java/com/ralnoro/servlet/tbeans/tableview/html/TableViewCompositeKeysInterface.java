package com.ralnoro.servlet.tbeans.tableview.html;


/** SKELETON */
public interface TableViewCompositeKeysInterface {

}
