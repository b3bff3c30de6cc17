// Stand-in for the host (the IDE platform): the IDE's home and configuration folders, taken from the
// system properties idea.home.path, idea.config.path and idea.log.path (the working folder and its config/ by default).
package com.intellij.openapi.application;

import java.nio.file.Path;

public final class PathManager {
  public static String getHomePath() {
    return Path.of(System.getProperty("idea.home.path", System.getProperty("user.dir"))).toAbsolutePath().toString();
  }

  public static Path getConfigDir() {
    String config = System.getProperty("idea.config.path");
    return config != null ? Path.of(config) : Path.of(getHomePath(), "config");
  }

  /** The configuration folder the IDE was started with: here, the one configuration folder. */
  public static Path getOriginalConfigDir() {
    return getConfigDir();
  }

  /** The log folder: idea.log.path, or log/ under the home folder. */
  public static String getLogPath() {
    return System.getProperty("idea.log.path", Path.of(getHomePath(), "log").toString());
  }
}
