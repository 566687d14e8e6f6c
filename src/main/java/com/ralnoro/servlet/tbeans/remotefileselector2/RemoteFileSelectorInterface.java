package com.ralnoro.servlet.tbeans.remotefileselector2;

/**
 * A Remote File Selector: a component that lets the user browse and search remote files.
 */
public interface RemoteFileSelectorInterface {
}
