package com.intellij.ide.d;

/** Told of a plug-in session's changes. */
public interface w {
}
