// Stand-in for the host (the IDE platform): the plug-in manager, here only whether the IDE runs from its sources.
package com.intellij.ide.plugins;

public final class PluginManagerCore {
  private PluginManagerCore() { }

  /** The launcher runs a build of the plug-in, not the IDE's own source tree. */
  public static boolean isRunningFromSources() {
    return false;
  }
}
