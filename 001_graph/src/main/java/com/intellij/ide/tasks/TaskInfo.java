package com.intellij.ide.tasks;

/**
 * Describes one task in the task list of TaskStateKeys.taskListKey.
 */
public interface TaskInfo {
}
