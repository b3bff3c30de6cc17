package com.intellij.ide.d.T;

/** The description of a plug-in session. */
public interface W9 {
}
