package com.intellij.ide.d.S;

/** The consent result reported for a plug-in session. */
public interface b {
}
