package com.intellij.ide.dispatch;

/** A runnable trial survey action made without argument checks. */
public class SimpleRunnableTask extends RunnableTask {
  public SimpleRunnableTask(Runnable action, String text) {
    super(action, text);
  }
}
