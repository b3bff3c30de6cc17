package com.intellij.ide.welcome;

/** Told when a consent item asks for confirmation. */
public interface ConsentListener {
}
