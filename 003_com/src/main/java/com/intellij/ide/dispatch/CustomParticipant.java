package com.intellij.ide.dispatch;

/** A user with a custom message. */
public interface CustomParticipant extends ParticipantInfo2 {
}
