package com.intellij.ide.dispatch;

import java.util.concurrent.CompletionStage;

/**
 * Hosts a survey shown by a session: starts, prompts, hides, resets and saves it, and runs its steps.
 */
public interface SurveyHost {
  CompletionStage<Void> startSurvey();

  void showSurveyPrompt();

  void hideSurvey();

  void resetSurvey();

  void showFinalStep(short high, short mid, int low);

  void saveSurveyState();

  void processStep(short high, short mid, int low);

  void notifyPublish(long key);
}
