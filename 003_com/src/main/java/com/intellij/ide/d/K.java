package com.intellij.ide.d;

/** A plug-in session of the registry, by its transport configuration. */
public interface K {
}
