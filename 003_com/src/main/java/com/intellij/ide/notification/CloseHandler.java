package com.intellij.ide.notification;

/**
 * The controller that closes the dialog a panel is shown in.
 */
public interface CloseHandler {
}
