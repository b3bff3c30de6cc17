package com.intellij.ide.sharing;

/** The session model a sharing panel acts on. */
public interface ComponentHandle {
}
