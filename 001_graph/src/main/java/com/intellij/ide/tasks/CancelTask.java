/*
 * Adapts a Runnable into a task whose cancel just runs it; owner and force-drop flag go to the
 * base class.
 */
package com.intellij.ide.tasks;

class CancelTask extends AbstractTask {
    final Runnable cancelTask;

    CancelTask(Object owner, boolean forceDropEnabled, Runnable cancelTask) {
        super(owner, forceDropEnabled);
        this.cancelTask = cancelTask;
    }

    @Override
    public void cancel() {
        cancelTask.run();
    }
}
