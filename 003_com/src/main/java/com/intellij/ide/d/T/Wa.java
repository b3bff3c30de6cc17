package com.intellij.ide.d.T;

/** The session a plug-in event hub belongs to. */
public interface Wa {
}
