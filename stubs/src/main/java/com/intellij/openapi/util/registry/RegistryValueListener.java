// Stand-in for the host (the IDE platform): hears of a change of one registry value.
package com.intellij.openapi.util.registry;

public interface RegistryValueListener {
  default void afterValueChanged(RegistryValue value) {
  }
}
