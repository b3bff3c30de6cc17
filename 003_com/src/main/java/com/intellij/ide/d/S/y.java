package com.intellij.ide.d.S;

/** The context of a reported plug-in session event. */
public interface y {
}
