package com.intellij.jba.notification;

/** The listener of a build-information source, described by the proxy handler. */
public interface NotificationListener {
}
