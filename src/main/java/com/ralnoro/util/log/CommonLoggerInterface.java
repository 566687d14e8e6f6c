package com.ralnoro.util.log;

/**
 * A logger.
 */
public interface CommonLoggerInterface {

  /**
   * Logs an error.
   * @param message the message
   * @param t the cause
   */
  void error(String message, Throwable t);

  /**
   * Logs a warning.
   * @param message the message
   */
  void warn(String message);
}
