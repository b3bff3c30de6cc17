package com.intellij.ide.notification;

/**
 * The registry of the actions a session handler offers.
 */
public class ActionRegistry {
}
