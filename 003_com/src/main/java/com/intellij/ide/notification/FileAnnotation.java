package com.intellij.ide.notification;

/** The licence facade the exit dialogs read the session state from. */
public class FileAnnotation {
}
