package com.intellij.ide.notification;

/** Runs the consent checks in any other mode. */
public class DefaultModeRunner {
}
