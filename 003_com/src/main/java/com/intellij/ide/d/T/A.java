package com.intellij.ide.d.T;

/** The handle of a plug-in session. */
public interface A {
}
