package com.ralnoro.servlet.tbeans.dataselectors.format.html;

/**
 * Marks the format selector panel's component keys, the FORMATSELECTOR_ placeholders of its
 * template.
 */
public interface FormatSelectorKeysInterface {
}
