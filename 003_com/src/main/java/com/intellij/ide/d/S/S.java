package com.intellij.ide.d.S;

/** The consent state reported for a plug-in session. */
public interface S {
}
