package com.intellij.ide.welcome;

/**
 * The consents a session asks for and the answers given.
 */
public interface ConsentModel {
}
