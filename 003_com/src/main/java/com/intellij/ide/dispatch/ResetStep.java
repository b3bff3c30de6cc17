package com.intellij.ide.dispatch;

/** A survey step that resets the survey. */
public interface ResetStep {
}
