// Stand-in for the host (the IDE platform): the interned id of a plug-in.
package com.intellij.openapi.extensions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PluginId implements Comparable<PluginId> {
  private static final Map<String, PluginId> ourRegisteredIds = new ConcurrentHashMap<>();
  private final String myIdString;

  private PluginId(String idString) {
    myIdString = idString;
  }

  public static PluginId getId(String idString) {
    return ourRegisteredIds.computeIfAbsent(idString, PluginId::new);
  }

  public String getIdString() {
    return myIdString;
  }

  @Override
  public int compareTo(PluginId o) {
    return myIdString.compareTo(o.myIdString);
  }

  @Override
  public String toString() {
    return myIdString;
  }
}
