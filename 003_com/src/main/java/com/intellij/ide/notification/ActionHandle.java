package com.intellij.ide.notification;

/** The action a feedback session's result offers. */
public interface ActionHandle {
}
