package com.ralnoro.servlet.tbeans.tableview;


/** SKELETON */
public interface TableColumnModel {
  TableColumn getColumn(int index);
}
