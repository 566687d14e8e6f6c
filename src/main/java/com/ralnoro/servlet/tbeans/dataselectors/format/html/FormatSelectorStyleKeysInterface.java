package com.ralnoro.servlet.tbeans.dataselectors.format.html;

/**
 * Marks the format selector panel's style keys (FORMATSELECTOR_LABEL, _DESCRIPTION_LABEL,
 * _CHOICE, _LIST and _TEXT_ENTRY), whose styles its components take.
 */
public interface FormatSelectorStyleKeysInterface {
}
