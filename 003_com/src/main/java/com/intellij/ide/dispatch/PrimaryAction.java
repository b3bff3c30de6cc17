package com.intellij.ide.dispatch;

/** The share panel's main item, shown as the default button. */
public interface PrimaryAction extends SurveyRunnable {
}
