package com.intellij.ide.trial.notification;

/** An event of the session a trial survey runs in. */
public interface SessionEvent {
}
