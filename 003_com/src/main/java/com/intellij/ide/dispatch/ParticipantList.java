package com.intellij.ide.dispatch;

import java.util.concurrent.CompletionStage;

/** A share-panel item whose button runs its work in the background. */
public interface ParticipantList extends SurveyRunnable {
  CompletionStage<?> executeAsync();
}
