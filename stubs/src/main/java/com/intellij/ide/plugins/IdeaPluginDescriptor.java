// Stand-in for the host (the IDE platform): the descriptor of an installed plug-in.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;

public interface IdeaPluginDescriptor {
  PluginId getPluginId();

  default boolean isEnabled() {
    return true;
  }

  /** The code of a paid plug-in; none for a free one. */
  default String getProductCode() {
    return null;
  }
}
