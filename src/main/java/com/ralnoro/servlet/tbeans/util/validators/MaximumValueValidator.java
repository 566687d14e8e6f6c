package com.ralnoro.servlet.tbeans.util.validators;

import com.ralnoro.servlet.tbeans.form.html.TextEntry;

/**
 * Checks that the number in a text entry is not above a maximum.
 */
public class MaximumValueValidator {

  private final int maximum;

  /**
   * Creates the validator.
   * @param maximum the largest value allowed
   */
  public MaximumValueValidator(int maximum) {
    this.maximum = maximum;
  }

  /**
   * Returns the script call that checks the entry's value in the browser; it gives true when
   * the value passes.
   * @param entry the text entry
   * @return the call
   */
  public String createValidationFunctionCall(TextEntry entry) {
    return "sas_validateMaximumValue(document.getElementById('" + entry.getId() + "'), " + maximum + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  }
}
