package com.intellij.ide.dispatch;

/** The user a share panel shows at its top. */
public interface ParticipantInfo2 {
}
