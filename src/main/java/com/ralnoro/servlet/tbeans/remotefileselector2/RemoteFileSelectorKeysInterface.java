package com.ralnoro.servlet.tbeans.remotefileselector2;

/**
 * Marks a Remote File Selector that keeps its parts under the component keys RFS_SEARCH,
 * RFS_TOOLBAR, RFS_DETAILVIEW, RFS_FILE_DETAILVIEW and RFS_SEARCH_DETAILVIEW.
 */
public interface RemoteFileSelectorKeysInterface {
}
