package com.ralnoro.servlet.tbeans.remotefileselector2;

import com.ralnoro.servlet.tbeans.BaseCompositeTransformation;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileSearchModelInterface;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * The search part of a Remote File Selector: its search fields, laid out by its template, and
 * the detail view of its results under the component key RFS_SEARCHRESULTS_DETAILVIEW.
 */
public abstract class BaseRemoteFileSearch extends BaseCompositeTransformation {

	private final SearchFieldsAttributes searchFieldsAttributes = new SearchFieldsAttributes();

	/** Sets the selector this search is part of; the search does not use it. */
	public void setRemoteFileSelector(RemoteFileSelectorInterface selector) {
	}

	/** Sets the location the search starts from; the search does not use basePath. */
	public void setStartingLocation(String location, String basePath) {
		searchFieldsAttributes.setStartingLocation(location);
	}

	/** Returns the values of the search fields. */
	public SearchFieldsAttributes getSearchFieldsAttributes() {
		return searchFieldsAttributes;
	}

	/** Writes the search fields by the template. */
	protected void writeContent(PrintWriter out) throws IOException {
		writeTemplate(this, null, out);
	}

	/** Returns the model of the files found. */
	public abstract RemoteFileSearchModelInterface getModel();
}
