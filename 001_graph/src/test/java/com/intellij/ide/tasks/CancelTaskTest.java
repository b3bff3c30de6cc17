package com.intellij.ide.tasks;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.Test;

class CancelTaskTest {
    @Test
    void cancelRunsTheRunnableAndStateKeysAreDistinct() {
        AtomicInteger runs = new AtomicInteger();
        CancelCallback task = new CancelTask(this, true, runs::incrementAndGet);
        task.cancel();
        task.cancel();
        assertEquals(2, runs.get());
        assertNotSame(TaskStateKeys.taskKey, TaskStateKeys.cancelledKey);
    }

    @Test
    void nullRunnableFailsOnCancel() {
        CancelTask task = new CancelTask(this, false, null);
        assertThrows(NullPointerException.class, task::cancel);
    }
}
