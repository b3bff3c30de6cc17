package com.intellij.ide.d;

/** A holder a plug-in session's state is resolved from. */
public interface H {
}
