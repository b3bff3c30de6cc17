package com.intellij.ide.buildinfo;

/** A listener that holds a list of values. */
public interface ListValue {
}
