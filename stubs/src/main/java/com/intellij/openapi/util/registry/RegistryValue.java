// Stand-in for the host (the IDE platform): one registry value, kept in a system property, with its listeners.
package com.intellij.openapi.util.registry;

import com.intellij.openapi.Disposable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RegistryValue {
  private final String myKey;
  private final List<RegistryValueListener> myListeners = new CopyOnWriteArrayList<>();

  RegistryValue(String key) {
    myKey = key;
  }

  public void addListener(RegistryValueListener listener, Disposable parent) {
    myListeners.add(listener);
  }

  public boolean asBoolean() {
    return Registry.is(myKey);
  }

  public int asInteger() {
    return Integer.getInteger(myKey, 0);
  }

  /** The colour written as hex ("#rrggbb"), [defaultValue] when unset or unreadable. */
  public java.awt.Color asColor(java.awt.Color defaultValue) {
    try {
      return java.awt.Color.decode(System.getProperty(myKey, ""));
    }
    catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  public void setValue(String value) {
    System.setProperty(myKey, value);
    for (RegistryValueListener listener : myListeners) listener.afterValueChanged(this);
  }
}
