package com.intellij.ide.dispatch;

/**
 * Hosts a survey shown by a session.
 */
public interface SurveyHost {
}
