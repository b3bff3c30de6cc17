// Stand-in for the host (the IDE platform): creates and releases disposables.
package com.intellij.openapi.util;

import com.intellij.openapi.Disposable;

public final class Disposer {
  public static Disposable newDisposable() {
    return () -> { };
  }

  private static final java.util.Map<Disposable, java.util.List<Disposable>> ourChildren = new java.util.WeakHashMap<>();

  /** Disposes [child] when [parent] is disposed through this class. */
  public static void register(Disposable parent, Disposable child) {
    synchronized (ourChildren) {
      ourChildren.computeIfAbsent(parent, p -> new java.util.ArrayList<>()).add(child);
    }
  }

  public static void dispose(Disposable disposable) {
    java.util.List<Disposable> children;
    synchronized (ourChildren) {
      children = ourChildren.remove(disposable);
    }
    if (children != null) children.forEach(Disposer::dispose);
    disposable.dispose();
  }
}
