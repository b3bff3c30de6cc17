package com.intellij.ide.buildinfo;

/** A value that holds a component. */
public interface ComponentHolder {
}
