package com.ralnoro.servlet.tbeans.util.validators;

import com.ralnoro.servlet.tbeans.form.html.TextEntry;

/**
 * Checks that a text entry holds a whole number.
 */
public class NumericInputValidator {

  /**
   * Creates the validator.
   */
  public NumericInputValidator() {
  }

  /**
   * Returns the script call that checks the entry's value in the browser; it gives true when
   * the value passes.
   * @param entry the text entry
   * @return the call
   */
  public String createValidationFunctionCall(TextEntry entry) {
    return "sas_validateNumericInput(document.getElementById('" + entry.getId() + "'))"; //$NON-NLS-1$ //$NON-NLS-2$
  }
}
