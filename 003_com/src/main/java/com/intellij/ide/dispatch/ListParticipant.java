package com.intellij.ide.dispatch;

/** A user standing for a list of users, shown with their number. */
public interface ListParticipant extends ParticipantInfo2 {
}
