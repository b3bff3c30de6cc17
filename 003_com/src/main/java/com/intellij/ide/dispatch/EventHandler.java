package com.intellij.ide.dispatch;

/** The model of the share panel: the user and the items it shows. */
public interface EventHandler {
}
