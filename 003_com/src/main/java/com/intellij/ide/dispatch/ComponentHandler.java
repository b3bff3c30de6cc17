package com.intellij.ide.dispatch;

/** A dispatch node that handles a component. */
public interface ComponentHandler {
}
