package com.intellij.ide.dispatch;

/** A participant of a shared session, whose access a panel shows and changes. */
public interface Participant {
}
