// Stand-in for the host (the IDE platform): the installed plug-ins, as PluginManagerCore lists them.
package com.intellij.ide.plugins;

import java.util.List;

public final class PluginManager {
  public static List<IdeaPluginDescriptor> getPlugins() {
    return List.of(PluginManagerCore.getPlugins());
  }
}
