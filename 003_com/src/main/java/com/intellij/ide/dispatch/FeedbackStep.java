package com.intellij.ide.dispatch;

import java.util.concurrent.CompletionStage;

/**
 * A step of the feedback flow: refreshes its tips and keeps named flags.
 */
public interface FeedbackStep {
  CompletionStage<Void> refreshSubscriptionTips();

  /** The step panel's name for {@link #refreshSubscriptionTips()}. */
  default CompletionStage<Void> loadState() {
    return refreshSubscriptionTips();
  }

  void putFlag(String name, long key, boolean value);

  boolean isFlagSet(String name, long key);

  boolean isFeatureEnabled(short keyHigh, short keyMiddle, int keyLow);
}
