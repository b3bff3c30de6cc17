// Stand-in for the host (the IDE platform): the data providers of Swing components.
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.actionSystem.DataKey;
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

  private static final DataManager ourInstance = new DataManager();

  public static DataManager getInstance() {
    return ourInstance;
  }

  /** The data of the nearest component, from [component] up its parents, that has a provider. */
  public DataContext getDataContext(java.awt.Component component) {
    return new DataContext() {
      @Override
      public <T> T getData(DataKey<T> key) {
        for (java.awt.Component c = component; c != null; c = c.getParent()) {
          DataProvider provider;
          synchronized (DataManager.class) { provider = c instanceof JComponent ? ourProviders.get(c) : null; }
          Object data = provider == null ? null : provider.getData(key.getName());
          if (data != null) {
            @SuppressWarnings("unchecked") T result = (T)data;
            return result;
          }
        }
        return null;
      }
    };
  }
}
