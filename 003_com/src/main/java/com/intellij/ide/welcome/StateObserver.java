package com.intellij.ide.welcome;

/** Told when a consent item's session state changes: whether the item is waiting, its request running or its answer pending. */
public interface StateObserver {
  void stateChanged(Object waiting);
}
