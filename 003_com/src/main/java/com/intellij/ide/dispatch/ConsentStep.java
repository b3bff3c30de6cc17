package com.intellij.ide.dispatch;

/** A survey step that asks for consent. */
public interface ConsentStep {
}
