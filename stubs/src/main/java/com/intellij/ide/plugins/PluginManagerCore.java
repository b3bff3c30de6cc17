// Stand-in for the host (the IDE platform): the plug-in manager, whether the IDE runs from its sources and who made a plug-in.
package com.intellij.ide.plugins;

public final class PluginManagerCore {
  private PluginManagerCore() { }

  /** The launcher runs a build of the plug-in, not the IDE's own source tree. */
  public static boolean isRunningFromSources() {
    return false;
  }

  /** Whether the IDE's maker made the plug-in: the stand-in host has no plug-ins installed, so none is. */
  public static boolean isDevelopedByJetBrains(String pluginId) {
    return false;
  }
}
