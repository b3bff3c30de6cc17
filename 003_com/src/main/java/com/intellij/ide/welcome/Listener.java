package com.intellij.ide.welcome;

/** Told of the remote consent session's changes. */
public interface Listener {
}
