package com.intellij.ide.notification;

/** How a feedback session's result is shown, chosen by the context the session found. */
public interface Settings {
}
