package com.intellij.ide.welcome;

/**
 * The kind of a consent a session asks for.
 */
public class ConsentKind {
}
