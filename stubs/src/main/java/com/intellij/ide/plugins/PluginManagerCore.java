// Stand-in for the host (the IDE platform): the plug-in manager, whether the IDE runs from its sources, who made a plug-in and which are enabled.
package com.intellij.ide.plugins;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public final class PluginManagerCore {
  public static final PluginManagerCore INSTANCE = new PluginManagerCore();

  private PluginManagerCore() { }

  /** The enabled plug-ins, once loaded: the stand-in host has none. */
  public CompletableFuture<List<IdeaPluginDescriptor>> getEnabledPluginRawList() {
    return CompletableFuture.completedFuture(List.of(getPlugins()));
  }

  /** The stand-in host loads no plug-ins, so its (empty) set is ready at once. */
  public static boolean arePluginsInitialized() {
    return true;
  }

  public static IdeaPluginDescriptor[] getPlugins() {
    return new IdeaPluginDescriptor[0];
  }

  /** The launcher runs a build of the plug-in, not the IDE's own source tree. */
  public static boolean isRunningFromSources() {
    return false;
  }

  /** Whether the IDE's maker made the plug-in: the stand-in host has no plug-ins installed, so none is. */
  public static boolean isDevelopedByJetBrains(String pluginId) {
    return false;
  }
}
