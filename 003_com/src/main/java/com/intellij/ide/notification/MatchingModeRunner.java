package com.intellij.ide.notification;

/** Runs the consent checks when the product runs in the mode they expect. */
public class MatchingModeRunner {
}
