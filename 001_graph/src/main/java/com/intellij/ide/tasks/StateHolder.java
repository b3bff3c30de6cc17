package com.intellij.ide.tasks;

/**
 * Holds a task's state under the keys of TaskStateKeys.
 */
public interface StateHolder {
}
