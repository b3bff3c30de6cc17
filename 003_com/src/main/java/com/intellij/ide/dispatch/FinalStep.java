package com.intellij.ide.dispatch;

/** The last step of a survey. */
public interface FinalStep {
}
