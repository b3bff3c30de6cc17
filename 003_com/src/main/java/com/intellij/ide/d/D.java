package com.intellij.ide.d;

/** The callback a plug-in session reports to. */
public interface D {
}
