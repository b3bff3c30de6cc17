package com.intellij.ide.buildinfo;

/** A reference to a value that a remote session hands out. */
public interface Reference<T> {
}
