package com.intellij.ide.dispatch;

/** An action a trial survey offers. */
public interface SurveyAction {
}
