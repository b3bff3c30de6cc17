package com.intellij.ide.notification;

/** What the user chose in the exit dialog. */
public interface ExitChoice {
}
