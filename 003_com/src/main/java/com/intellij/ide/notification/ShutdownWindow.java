package com.intellij.ide.notification;

/** The window a session shows while it shuts down. */
public interface ShutdownWindow {
}
