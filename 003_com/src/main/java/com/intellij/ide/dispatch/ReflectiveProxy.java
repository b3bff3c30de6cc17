package com.intellij.ide.dispatch;

import com.intellij.ide.notification.ActionRegistry;

/**
 * The base of the components whose members are reached reflectively; keeps the action registry.
 */
public abstract class ReflectiveProxy {
  protected final ActionRegistry registry;

  protected ReflectiveProxy(short keyHigh, short keyMiddle, int keyLow, ActionRegistry registry) {
    this.registry = registry;
  }
}
