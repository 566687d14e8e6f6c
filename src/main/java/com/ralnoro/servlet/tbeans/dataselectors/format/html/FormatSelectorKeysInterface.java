package com.ralnoro.servlet.tbeans.dataselectors.format.html;


/** SKELETON */
public interface FormatSelectorKeysInterface {

}
