package com.intellij.ide.dispatch;

import java.util.concurrent.CompletionStage;

/** The steps a survey's actions run, and the link it opens. */
public interface SurveyActions {
  CompletionStage<Void> runConsentStep();

  CompletionStage<Void> runListenerStep();

  CompletionStage<Void> runFeedbackStep();

  void openInBrowser(long key);
}
