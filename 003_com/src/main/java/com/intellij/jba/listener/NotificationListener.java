package com.intellij.jba.listener;

/**
 * Receives the events of a proxied component.
 */
public interface NotificationListener {
}
