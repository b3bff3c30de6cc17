package com.intellij.ide.dispatch;

/**
 * An event of a session card, carrying the handler it is for.
 */
public class CardEvent<T> {
}
