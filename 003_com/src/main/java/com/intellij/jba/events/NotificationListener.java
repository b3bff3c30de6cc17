package com.intellij.jba.events;

/**
 * Receives the events of a session.
 */
public interface NotificationListener {
}
