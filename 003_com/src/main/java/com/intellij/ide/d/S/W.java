package com.intellij.ide.d.S;

/** A value reported for a plug-in session. */
public interface W {
}
