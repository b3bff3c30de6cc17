package com.intellij.ide.welcome;

/** Handles the remote consent session's requests. */
public interface Callback {
}
