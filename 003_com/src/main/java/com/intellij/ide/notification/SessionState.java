package com.intellij.ide.notification;

/**
 * The state a session handler shares with its panels; handlers synchronize on it.
 */
public class SessionState {
}
