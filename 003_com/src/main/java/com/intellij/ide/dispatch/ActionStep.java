package com.intellij.ide.dispatch;

/** A dispatch node that is one step of an action. */
public interface ActionStep {
}
