package com.intellij.ide.welcome;

/** Told when a consent item's session state changes. */
public interface StateObserver {
}
