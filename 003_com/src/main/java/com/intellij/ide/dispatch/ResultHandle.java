package com.intellij.ide.dispatch;

/** The answer a survey's feedback request completes with. */
public interface ResultHandle {
}
