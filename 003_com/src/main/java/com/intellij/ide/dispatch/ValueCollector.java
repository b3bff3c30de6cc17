package com.intellij.ide.dispatch;

/** Collects the values of a survey's steps. */
public interface ValueCollector {
}
