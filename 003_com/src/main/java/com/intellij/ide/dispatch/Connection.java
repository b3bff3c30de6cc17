package com.intellij.ide.dispatch;

/**
 * The model behind a settings panel.
 */
public interface Connection {
}
