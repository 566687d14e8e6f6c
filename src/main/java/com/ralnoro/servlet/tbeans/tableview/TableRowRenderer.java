package com.ralnoro.servlet.tbeans.tableview;


/** SKELETON */
public interface TableRowRenderer {

}
