package com.intellij.ide.dispatch;

/**
 * A registered item that refreshes itself.
 */
public interface ItemRefresher {
}
