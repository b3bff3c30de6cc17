package com.intellij.ide.d.d;

/** A plug-in entry the registry reads an id from. */
public interface y {
}
