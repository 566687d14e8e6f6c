package com.ralnoro.util.log.fs;

import com.ralnoro.util.log.CommonLoggerInterface;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Makes loggers that write through java.util.logging.
 */
public class ServicesLogFactory {

  /**
   * Returns a logger of a name.
   * @param name the name
   * @return the logger
   */
  public CommonLoggerInterface createLogger(String name) {
    final Logger logger = Logger.getLogger(name);
    return new CommonLoggerInterface() {
      public void error(String message, Throwable t) {
        logger.log(Level.SEVERE, message, t);
      }

      public void warn(String message) {
        logger.warning(message);
      }
    };
  }
}
