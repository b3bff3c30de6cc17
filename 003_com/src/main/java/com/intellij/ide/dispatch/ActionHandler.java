package com.intellij.ide.dispatch;

/** A dispatch node that handles an action. */
public interface ActionHandler {
}
