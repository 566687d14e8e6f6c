package com.ralnoro.actionprovider;

/**
 * An action that opens a selector in a window of its own, of the given size.
 */
public class SelectorAction extends HttpAction {

	private int selectorWidth;
	private int selectorHeight;
	private boolean defaultURLSuppressed;

	/**
	 * Returns whether the URL is used as it is instead of opening the selector window.
	 * @return true when the default URL is suppressed
	 */
	public boolean isDefaultURLSuppressed() {
		return defaultURLSuppressed;
	}

	/**
	 * Sets whether the URL is used as it is instead of opening the selector window.
	 * @param suppressed true to suppress the default URL
	 */
	public void setDefaultURLSuppressed(boolean suppressed) {
		this.defaultURLSuppressed = suppressed;
	}

	/**
	 * Returns the width of the selector window; 0 for the menu's default.
	 * @return the width
	 */
	public int getSelectorWidth() {
		return selectorWidth;
	}

	/**
	 * Sets the width of the selector window.
	 * @param width the width
	 */
	public void setSelectorWidth(int width) {
		this.selectorWidth = width;
	}

	/**
	 * Returns the height of the selector window; 0 for the menu's default.
	 * @return the height
	 */
	public int getSelectorHeight() {
		return selectorHeight;
	}

	/**
	 * Sets the height of the selector window.
	 * @param height the height
	 */
	public void setSelectorHeight(int height) {
		this.selectorHeight = height;
	}

	/**
	 * Returns whether the selector window is modal.
	 * @return false: it never is
	 */
	public boolean isModal() {
		return false;
	}
}
