package com.intellij.ide.tasks;

/**
 * A typed key for a task's state; keys compare by identity, and T fixes the value's type.
 */
public final class Key<T> {
}
