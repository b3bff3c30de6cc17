package com.intellij.ide.dispatch;

/** A share-panel item whose button performs an action. */
public interface ActionParticipant extends SurveyRunnable {
}
