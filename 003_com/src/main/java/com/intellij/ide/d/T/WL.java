package com.intellij.ide.d.T;

/** The consent dialog of a plug-in session. */
public interface WL {
}
