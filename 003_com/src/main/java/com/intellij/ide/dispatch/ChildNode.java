package com.intellij.ide.dispatch;

/**
 * A node of the dispatch tree that a handler owns.
 */
public class ChildNode {
}
