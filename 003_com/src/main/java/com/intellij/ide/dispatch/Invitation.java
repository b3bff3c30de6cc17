package com.intellij.ide.dispatch;

/** A user shown by the name of the invitation. */
public interface Invitation extends ParticipantInfo2 {
}
