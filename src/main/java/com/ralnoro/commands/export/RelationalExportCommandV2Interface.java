package com.ralnoro.commands.export;


/** SKELETON */
public interface RelationalExportCommandV2Interface {

}
