package com.intellij.ide.dispatch;

/** A trial survey action with a text that runs the given action. */
public class RunnableTask implements SurveyAction {
  private final Runnable action;
  private final String text;

  public RunnableTask(Runnable action, String text) {
    this.action = action;
    this.text = text;
  }
}
