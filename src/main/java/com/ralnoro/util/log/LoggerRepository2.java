package com.ralnoro.util.log;

import com.ralnoro.util.log.fs.ServicesLogFactory;

/**
 * Hands out the loggers.
 */
public class LoggerRepository2 {

  /**
   * Returns the logger of a name.
   * @param name the name, usually a class name
   * @param factory the factory that makes it, or null for the default one
   * @return the logger
   */
  public static CommonLoggerInterface getLogger(String name, ServicesLogFactory factory) {
    return (factory == null ? new ServicesLogFactory() : factory).createLogger(name);
  }
}
