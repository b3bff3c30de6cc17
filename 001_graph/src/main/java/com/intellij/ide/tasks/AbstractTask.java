package com.intellij.ide.tasks;

/**
 * Base of the tasks: keeps the owner and whether the task may be dropped by force; each task says
 * how it is cancelled.
 */
public abstract class AbstractTask implements CancelCallback {
    protected final Object owner;
    protected final boolean forceDropEnabled;

    protected AbstractTask(Object owner, boolean forceDropEnabled) {
        this.owner = owner;
        this.forceDropEnabled = forceDropEnabled;
    }

    public abstract void cancel();
}
