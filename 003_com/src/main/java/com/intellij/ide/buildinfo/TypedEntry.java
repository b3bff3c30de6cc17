package com.intellij.ide.buildinfo;

/** A value that is a named, typed entry. */
public interface TypedEntry {
}
