/*
 * Declares one no-argument run hook, named for signalling completion.
 */
package com.intellij.ide.tasks;

public interface CompletionCallback {
    void run();
}
