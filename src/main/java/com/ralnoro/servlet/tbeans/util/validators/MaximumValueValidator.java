package com.ralnoro.servlet.tbeans.util.validators;

import com.ralnoro.servlet.tbeans.form.html.TextEntry;

/** SKELETON */
public class MaximumValueValidator {
  public MaximumValueValidator(int maximum) { throw new UnsupportedOperationException(); }
  public String createValidationFunctionCall(TextEntry entry) { throw new UnsupportedOperationException(); }
}
