package com.intellij.ide.notification;

/**
 * The registry of the actions a session handler offers; a node's outcome is one, told apart by its ordinal.
 */
public interface ActionRegistry {
  int ordinal();
}
