package com.ralnoro.util;

/**
 * Carries a checked exception out of a method that may declare none.
 */
public class UncheckedException extends RuntimeException {

  /**
   * Wraps an exception.
   * @param cause the exception
   * @param message the message, or null to use the cause's
   */
  public UncheckedException(Throwable cause, String message) {
    super(message == null ? String.valueOf(cause) : message, cause);
  }
}
