// Stand-in for the host (the IDE platform): Swing component helpers.
package com.intellij.ui;

import java.awt.Component;

public final class ComponentUtil {
  /** The nearest of [component] and its parents that is a [type], or null. */
  public static <T> T getParentOfType(Class<? extends T> type, Component component) {
    for (Component c = component; c != null; c = c.getParent()) {
      if (type.isInstance(c)) return type.cast(c);
    }
    return null;
  }
}
