package com.ralnoro.servlet.tbeans.remotefileselector2.html;

/**
 * Marks a Remote File Selector whose style map holds the style keys RFS_CONTAINER_STYLE,
 * RFS_SEARCH_STYLE, RFS_TOOLBAR_STYLE and RFS_DETAILVIEW_STYLE.
 */
public interface RemoteFileSelectorStyleKeysInterface {
}
