package com.ralnoro.servlet.tbeans.remotefileselector2;

/**
 * The values of the search fields of a Remote File Search.
 */
public class SearchFieldsAttributes {

	private String startingLocation;

	/** Returns the location the search starts from. */
	public String getStartingLocation() {
		return startingLocation;
	}

	/** Sets the location the search starts from. */
	public void setStartingLocation(String startingLocation) {
		this.startingLocation = startingLocation;
	}
}
