package com.ralnoro.servlet.tbeans.graphics.html;


/** SKELETON */
public interface GraphCompositeKeysInterface {

}
