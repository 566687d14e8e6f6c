package com.ralnoro.servlet.tbeans.util.validators;

import com.ralnoro.servlet.tbeans.form.html.TextEntry;

/**
 * Checks that the number in a text entry is not below a minimum.
 */
public class MinimumValueValidator {

  private final int minimum;

  /**
   * Creates the validator.
   * @param minimum the smallest value allowed
   */
  public MinimumValueValidator(int minimum) {
    this.minimum = minimum;
  }

  /**
   * Returns the script call that checks the entry's value in the browser; it gives true when
   * the value passes.
   * @param entry the text entry
   * @return the call
   */
  public String createValidationFunctionCall(TextEntry entry) {
    return "sas_validateMinimumValue(document.getElementById('" + entry.getId() + "'), " + minimum + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  }
}
