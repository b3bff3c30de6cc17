package com.intellij.ide.dispatch;

/**
 * An event of a session card.
 */
public class CardEvent {
}
