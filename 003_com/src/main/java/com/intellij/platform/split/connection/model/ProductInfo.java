package com.intellij.platform.split.connection.model;

import java.util.List;

/**
 * The product a hosted backend runs, as it tells its client: its code, name and version, its plug-ins, and whether
 * the client checks them against a licensed plug-in.
 */
public record ProductInfo(String productCode, String productName, String productVersion, List<Plugin> plugins,
                          boolean shouldCheckPlugins) {
  /** A plug-in of the backend's product: its name, plug-in id, product code and version. */
  public record Plugin(String name, String pluginId, String code, String version) {
  }
}
