package com.intellij.ide.dispatch;

/** An action a survey offers. */
public interface ActionItem {
}
