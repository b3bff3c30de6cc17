// Stand-in for the host (the IDE platform): a group of Settings pages.
package com.intellij.openapi.options;

import java.util.List;

public final class ConfigurableGroup {
  private final String myDisplayName;
  private final List<Configurable> myConfigurables;

  public ConfigurableGroup(String displayName, List<Configurable> configurables) {
    myDisplayName = displayName;
    myConfigurables = configurables;
  }

  public String getDisplayName() {
    return myDisplayName;
  }

  public List<Configurable> getConfigurables() {
    return myConfigurables;
  }
}
