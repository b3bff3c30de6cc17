/*
 * Typed keys for the task list, current task, state and cancelled flag, held as implicit static
 * final constants that every implementer shares.
 */
package com.intellij.ide.tasks;

import com.intellij.ide.tasks.TaskInfo;

import java.util.List;

public interface TaskStateKeys extends TaskContext, StateHolder {

    Key<List<TaskInfo>> taskListKey = new Key<List<TaskInfo>>();
    Key<TaskInfo> taskKey = new Key<TaskInfo>();
    Key<Task> stateKey = new Key<Task>();
    Key<Boolean> cancelledKey = new Key<Boolean>();

}
