package com.intellij.ide.dispatch;

/** An event of a survey step. */
public interface StepEvent {
}
