package com.intellij.ide.tasks;

/**
 * The context a task runs in; TaskStateKeys extends it.
 */
public interface TaskContext {
}
