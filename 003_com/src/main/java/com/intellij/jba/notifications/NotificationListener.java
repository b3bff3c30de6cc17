package com.intellij.jba.notifications;

/** Told whether a shutting-down session is still active. */
public interface NotificationListener {
}
