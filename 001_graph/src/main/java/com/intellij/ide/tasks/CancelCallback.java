/*
 * Declares a single no-argument hook that cancels some work.
 */
package com.intellij.ide.tasks;

public interface CancelCallback {
    void cancel();
}
