package com.intellij.ide.notification;

/** The host the error report presenter shows its dialogs for. */
public interface ErrorDialogHost {
}
