package com.ralnoro.servlet.tbeans.util.validators;

import com.ralnoro.servlet.tbeans.form.html.TextEntry;

/**
 * Checks that a text entry is not blank.
 */
public class RequiredStringValidator {

  /**
   * Creates the validator.
   */
  public RequiredStringValidator() {
  }

  /**
   * Returns the script call that checks the entry's value in the browser; it gives true when
   * the value passes.
   * @param entry the text entry
   * @return the call
   */
  public String createValidationFunctionCall(TextEntry entry) {
    return "sas_validateRequiredString(document.getElementById('" + entry.getId() + "'))"; //$NON-NLS-1$ //$NON-NLS-2$
  }
}
