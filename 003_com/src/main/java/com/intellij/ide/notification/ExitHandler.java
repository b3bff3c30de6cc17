package com.intellij.ide.notification;

/** Runs the dialogs a session shows when the user leaves it. */
public interface ExitHandler {
  void execute(SessionState sessionState, short keyHigh, short keyMiddle, int keyLow);
}
