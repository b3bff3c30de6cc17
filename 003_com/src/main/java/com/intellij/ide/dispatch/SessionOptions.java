package com.intellij.ide.dispatch;

/**
 * The options of a sharing session, as a wizard step holds them.
 */
public interface SessionOptions {
}
