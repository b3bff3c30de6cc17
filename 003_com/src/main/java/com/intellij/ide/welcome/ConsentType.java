package com.intellij.ide.welcome;

/** The kind of consent a remote dialog asks for. */
public interface ConsentType {
}
