package com.ralnoro.servlet.tbeans.util.validators;

import com.ralnoro.servlet.tbeans.form.html.TextEntry;

/** SKELETON */
public class RequiredStringValidator {
  public RequiredStringValidator() { throw new UnsupportedOperationException(); }
  public String createValidationFunctionCall(TextEntry entry) { throw new UnsupportedOperationException(); }
}
