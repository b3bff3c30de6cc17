package com.intellij.ide.dispatch;

/** An item the share panel shows as a button. */
public interface SurveyRunnable {
}
