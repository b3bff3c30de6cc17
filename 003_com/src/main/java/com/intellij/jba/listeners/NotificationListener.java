package com.intellij.jba.listeners;

/** Told the value of a survey property. */
public interface NotificationListener {
}
