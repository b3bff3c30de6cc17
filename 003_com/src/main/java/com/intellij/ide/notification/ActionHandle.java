package com.intellij.ide.notification;

/** The action a feedback session's result offers, and the panel a product support presenter shows its actions on. */
public interface ActionHandle {
}
