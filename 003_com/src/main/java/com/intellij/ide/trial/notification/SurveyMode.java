package com.intellij.ide.trial.notification;

import com.intellij.ide.notification.ActionRegistry;

/** How a trial survey is shown, told apart by its ordinal. */
public interface SurveyMode extends ActionRegistry {
}
