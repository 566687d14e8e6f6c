package com.ralnoro.swing.models.remotefileselector2;

/**
 * A model of the files found by a search.
 */
public interface RemoteFileSearchModelInterface extends BaseRemoteFileModelInterface {
}
