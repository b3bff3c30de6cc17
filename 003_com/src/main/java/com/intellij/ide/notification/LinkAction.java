package com.intellij.ide.notification;

/** An action of the exit dialog that opens a connection's link. */
public interface LinkAction {
}
