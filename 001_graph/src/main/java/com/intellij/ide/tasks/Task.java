package com.intellij.ide.tasks;

/**
 * A task's state, the value type of TaskStateKeys.stateKey.
 */
public interface Task {
}
