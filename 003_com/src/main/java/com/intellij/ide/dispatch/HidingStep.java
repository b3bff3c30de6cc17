package com.intellij.ide.dispatch;

/** A survey step that hides the survey. */
public interface HidingStep {
}
