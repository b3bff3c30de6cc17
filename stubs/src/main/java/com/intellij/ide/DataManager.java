// Stand-in for the host (the IDE platform): the data providers of Swing components.
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataProvider;

import javax.swing.JComponent;
import java.util.Map;
import java.util.WeakHashMap;

public final class DataManager {
  private static final Map<JComponent, DataProvider> ourProviders = new WeakHashMap<>();

  public static synchronized void registerDataProvider(JComponent component, DataProvider provider) {
    ourProviders.put(component, provider);
  }

  public static synchronized void removeDataProvider(JComponent component) {
    ourProviders.remove(component);
  }
}
